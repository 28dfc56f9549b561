#!/usr/bin/env bash
# Does for Maven what the Android Gradle plugin would: puts the classes of each AAR on the class path,
# links the resources with Debian's aapt 1 into R and target/app.ap_ (for Robolectric), and lays out
# the sources that are in the build (target/build-src).
# Arguments: framework-res.apk, local Maven repository, "all" to compile every source file, build folder.
set -euo pipefail
FRAMEWORK=$1
REPO=$2
MODE=${3:-set}
cd "$(dirname "$0")/.."
T=$(realpath --relative-to=. "${4:-target}")
mkdir -p $T/classes $T/aars $T/generated-sources/r

# 1. AARs: classes and libs into target/classes, res/ made readable for aapt 1.
RES_DIRS=()
IFS=: read -ra AARS < $T/aar-classpath.txt || true
for aar in "${AARS[@]}"; do
  n=$(basename "$aar" .aar)
  d=$T/aars/$n
  if [ ! -e "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 2>/dev/null || true; fi
    for j in "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d $T/classes -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 2>/dev/null || true; fi
    done
    if [ -d "$d/res" ]; then python3 buildtools/aapt1_res.py "$d/res"; fi
    touch "$d/.done"
  fi
  if [ -d "$d/res" ]; then RES_DIRS+=(-S "$d/res"); fi
done

# 2. The framework names that API 29's framework-res lacks, with android-all's ids.
ALL=$(ls "$REPO"/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar)
if [ ! -f $T/shim.apk ]; then
  python3 buildtools/framework_shim.py "$ALL" $T/shim "$T"/aars
  aapt package -f -x -M $T/shim/AndroidManifest.xml -S $T/shim/res -I "$FRAMEWORK" -F $T/shim.apk
fi

# 3. The app's resources, with the ids that R.java gives pinned in a public.xml.
rm -rf $T/res-app; mkdir -p $T/res-app
if [ -d src/main/res ]; then cp -r src/main/res/. $T/res-app/; fi
python3 buildtools/public_xml.py src/main/java/com/dallatia/R.java $T/res-app
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors \
  -M src/main/AndroidManifest.xml -S $T/res-app "${RES_DIRS[@]}" \
  -I "$FRAMEWORK" -I $T/shim.apk -J $T/generated-sources/r -F $T/app.ap_ \
  --output-text-symbols $T 2>&1 | grep -vE "Package not found for resource #0101|^ResourceType W|nothing matches overlay file" || true
test -f $T/app.ap_ -a -f $T/R.txt

# 4. One R class per library package, holding that library's own symbols with the app's values.
python3 buildtools/library_r.py $T/R.txt $T/generated-sources/r "$T"/aars

# 5. The sources in the build: all of src/main/java but R.java and what out-of-build.txt lists.
rm -rf $T/build-src; cp -r src/main/java $T/build-src
rm -f $T/build-src/com/dallatia/R.java
if [ "$MODE" != all ] && [ -f out-of-build.txt ]; then
  { grep -v '^#' out-of-build.txt || true; } | sed -n 's|^src/main/java/||p' | (cd $T/build-src && xargs -r rm -f)
fi
