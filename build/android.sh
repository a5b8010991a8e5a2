#!/bin/sh
# Puts each AAR that Maven copied to target/aar on the class path (its classes.jar unpacked into
# target/classes), copies src/main/java to target/src less the files that build/left-out.txt names
# (the first-commit sources that do not compile yet), and compiles the app's res/ with the AARs' res/ in one run of Debian's aapt:
# R.java for the app and each library package, and the resource apk that Robolectric reads.
set -e
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-x $T/generated-sources/r $T/src
mkdir -p $T/src
(cd src/main/java && find . -name '*.java' | sed 's|^\./||' | grep -vxFf ../../../build/left-out.txt | tar -cf - -T - | tar -xf - -C ../../../$T/src)
mkdir -p $T/aar-x $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
RES="-S src/main/res"
PACKAGES=""
for aar in $T/aar/*.aar; do
  dir=$T/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -qo "$dir/classes.jar" -d $T/classes
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls "$dir/res")" ]; then
    # aapt reads <item type="id">, not the <id> tag that newer AARs write.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"[^/]*/>|<item type="id" name="\1"/>|g' {} +
    RES="$RES -S $dir/res"
    PACKAGES="$PACKAGES:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml $RES \
  -I $FRAMEWORK --extra-packages "${PACKAGES#:}" -J $T/generated-sources/r -F $T/resources.ap_
BASE=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$BASE/$T/resources.ap_
android_custom_package=com.health.app.obvalin
PROPS
