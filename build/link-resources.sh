#!/usr/bin/env bash
# Links the app's resources with those of its AAR libraries by Debian's aapt 1: it writes an R class
# for the app's package and for each library's, and the resource package (.ap_) that Robolectric
# reads. Each AAR's classes.jar is unpacked into the class output, where javac and Robolectric find
# it. Arguments: the project folder, the build folder, the framework-res.apk to link against.
set -euo pipefail
base=$1
target=$2
framework=$3

rm -rf "$target/aar" "$target/extra-res" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/extra-res/values" \
    "$target/test-classes/com/android/tools"

res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
    dir="$target/aar/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d "$target/classes"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

# aapt 1 refuses a format on an android: attribute, as constraintlayout's values give it.
for values in "$target"/aar/constraintlayout-*/res/values/values.xml; do
    sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$values"
done
# Two Material layouts use these ids before anything declares them.
cat > "$target/extra-res/values/ids.xml" <<'IDS'
<?xml version="1.0" encoding="utf-8"?>
<resources>
    <item type="id" name="material_clock_period_am_button"/>
    <item type="id" name="material_timepicker_ok_button"/>
</resources>
IDS

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" -S "$target/extra-res" "${res_args[@]}" \
    -A "$base/src/main/assets" \
    -I "$framework" \
    -J "$target/generated-sources/r" \
    -F "$target/app.ap_" \
    --extra-packages "$extra"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/app.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
PROPS
