/*
 * Login option screen that only inflates activity_login_option when it is created.
 */
package com.dallatia.login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dallatia.R

class LoginOptionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_option)
    }

}
