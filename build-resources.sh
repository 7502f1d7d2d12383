#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar: their classes into target/classes (test
# libraries into target/test-classes), their res/ compiled with the app's by Debian's aapt into
# the R classes and the resource APK that Robolectric loads.
set -e
cd "$(dirname "$0")"
T=$(realpath -m --relative-to=. "${1:-target}")
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
RES=()
PKGS=(stark.vlist.gsy com.valtaza.imgedit)
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  unzip -q -o "$aar" -d "$dir"
  case $name in monitor-*|espresso-*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $out
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 1 refuses <id name=.../> in values; it takes the older <item type="id" .../>.
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E 's/<id name="([^"]+)"[^/]*\/>/<item type="id" name="\1"\/>/g' {} +
    RES+=(-S "$dir/res")
    PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1))
  fi
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(realpath $T/resources.ap_)
android_custom_package=flc.ast
PROPS
