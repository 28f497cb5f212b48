#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources) from the project's root with the path of Debian's
# framework-res.apk. The aars that Maven copied to target/aar/main and target/aar/test are
# unzipped; the classes of their jars go to the compile and test class folders; aapt makes R for
# the app and each aar from their resources; and Robolectric is told where the app's manifest and
# resources are.
set -e
shopt -s nullglob
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
for a in $T/aar/*/*.aar; do
    d=${a%.aar}
    mkdir -p $d
    (cd $d && jar xf ../$(basename $a))
done
for j in $T/aar/main/*/classes.jar $T/aar/main/*/libs/*.jar; do (cd $T/classes && jar xf ../../$j); done
for j in $T/aar/test/*/classes.jar; do (cd $T/test-classes && jar xf ../../$j); done
res=
packages=
for d in $T/aar/main/*/; do
    [ -d $d/res ] && res="$res -S $d/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -I "$1" \
    -J $T/generated-sources/r -F $T/app.ap_ --extra-packages ${packages#:}
# src/main/java holds the app's own Manifest class.
rm $T/generated-sources/r/com/lormeno/funnycamera/Manifest.java
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.lormeno.funnycamera\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/app.ap_" > $T/test-classes/com/android/tools/test_config.properties
