#!/usr/bin/env bash
# Resource step of the Maven build (run in generate-sources, after the AARs are copied to
# target/aars): unpacks each AAR, puts its classes into the class folders, compiles the app's res
# with every library's res through aapt 1 into target/resources.ap_, writes the libraries' R
# classes and Robolectric's test_config.properties. The app keeps its checked-in R.java.
set -euo pipefail
base=$(cd "$(dirname "$0")" && pwd)
target="$base/target"
gen="$target/generated-sources/r"
rm -rf "$target/aars/x" "$gen"
mkdir -p "$target/aars/x" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

res_args=()
packages=()
for scope in main test; do
    for aar in "$target/aars/$scope"/*.aar; do
        [ -e "$aar" ] || continue
        dir="$target/aars/x/$(basename "$aar" .aar)"
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        classes="$target/classes"
        [ "$scope" = test ] && classes="$target/test-classes"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes" 
        [ "$scope" = main ] || continue
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            # aapt 1 does not know three forms that aapt2-era libraries use.
            find "$dir/res" -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
                -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
            find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
            res_args+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
done

# aapt 1 links against API 29, which lacks android:dataExtractionRules (API 31): that attribute is
# left out of the manifest copy aapt compiles. Robolectric reads the manifest itself.
sed -e '/android:dataExtractionRules=/d' "$base/src/main/AndroidManifest.xml" > "$target/AndroidManifest.xml"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$target/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$base/src/main/res" "${res_args[@]}" \
    --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"
# The app's own R is the checked-in one; its ids are pinned by res/values/public.xml.
rm -f "$gen/com/pellatec/georocks/R.java"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.pellatec.georocks
EOF
