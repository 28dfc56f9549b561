/*
 * For each layout folder, takes the source files that carry a binding tag for that folder and
 * inflates each through DataBindingUtil under the matching qualifiers. It then checks that the
 * binding class name follows the layout's name and that every public final field not marked
 * @Nullable in the binding's Java source was set.
 */
package com.dallatia.ui

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dallatia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Modifier

/**
 * Every layout that DataBinderMapperImpl maps inflates through DataBindingUtil into its own binding
 * class, with every field that the binding declares non-null set; each screen-size variant under
 * its own qualifiers.
 */
@RunWith(RobolectricTestRunner::class)
class BindingInflationTest {
    private fun inflateAll(folder: String) {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // A layout counts as bound only when it holds an android:tag starting with the folder
        // name. The assert below fails the test if a folder has none, rather than passing with
        // nothing checked.
        val bound = File("src/main/res/$folder").listFiles()!!.filter { it.readText().contains("android:tag=\"$folder/") }
        assertTrue(bound.isNotEmpty())
        for (file in bound) {
            val name = file.name.removeSuffix(".xml")
            // Reads the R.layout constant by reflection; a file with no matching constant throws
            // here.
            val id = R.layout::class.java.getField(name).getInt(null)
            val binding: ViewDataBinding? = DataBindingUtil.inflate(inflater, id, null, false)
            assertNotNull("$folder/$name", binding)
            // Walks up the superclasses to the one that directly extends ViewDataBinding, the base
            // binding class that sits above any variant implementation.
            val type = generateSequence<Class<*>>(binding!!.javaClass) { it.superclass }
                .first { it.superclass == ViewDataBinding::class.java }
            // Example: activity_main becomes ActivityMainBinding, with each part after an
            // underscore capitalised and joined.
            assertEquals("$folder/$name", name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding", type.simpleName)
            // A field marked @Nullable in the binding's Java source is skipped, since a view it
            // names need not exist in every variant.
            val nullable = Regex("@Nullable\\s+public final \\S+ (\\w+);")
                .findAll(File("src/main/java/com/dallatia/databinding/${type.simpleName}.java").readText()).map { it.groupValues[1] }.toSet()
            for (field in type.declaredFields) {
                // Only public final fields are the binding's views; other declared fields are not
                // checked.
                if (Modifier.isPublic(field.modifiers) && Modifier.isFinal(field.modifiers) && field.name !in nullable) {
                    assertNotNull("$folder/$name: ${field.name}", field.get(binding))
                }
            }
        }
    }

    @Test
    fun defaultLayouts() = inflateAll("layout")

    @Test
    @Config(qualifiers = "land")
    fun landscapeLayouts() = inflateAll("layout-land")

    @Test
    @Config(qualifiers = "sw400dp")
    fun sw400dpLayouts() = inflateAll("layout-sw400dp")

    @Test
    @Config(qualifiers = "sw600dp")
    fun sw600dpLayouts() = inflateAll("layout-sw600dp")

    @Test
    @Config(qualifiers = "sw720dp")
    fun sw720dpLayouts() = inflateAll("layout-sw720dp")
}
