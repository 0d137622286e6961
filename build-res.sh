#!/usr/bin/env bash
# Unpacks the AAR libraries that Maven copied to target/aars (their classes into target/classes,
# those of the tests' AARs in target/test-aars into target/test-classes), then compiles the app's
# resources with theirs through Debian's aapt: R classes into target/generated-sources/r, the
# resource apk that Robolectric loads into target/app.apk.
set -e
t=$PWD/target
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res= pkgs=
for aar in $t/aars/*.aar; do
  d=$t/aar/$(basename $aar .aar)
  rm -rf $d && mkdir -p $d && unzip -qo $aar -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes -x 'META-INF/*'
  [ -n "$(ls -A $d/res 2>/dev/null)" ] && res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
for aar in $t/test-aars/*.aar; do
  unzip -p $aar classes.jar > $t/test-aars/classes.jar && unzip -qo $t/test-aars/classes.jar -d $t/test-classes -x 'META-INF/*'
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  --extra-packages ${pkgs#:} -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/app.apk
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' $t/app.apk $PWD/src/main/AndroidManifest.xml \
  > $t/test-classes/com/android/tools/test_config.properties
