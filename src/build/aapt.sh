#!/usr/bin/env bash
# Run by Maven (generate-sources): bash aapt.sh <project dir> <build dir>.
# Unpacks the AARs that maven-dependency-plugin copied to <build dir>/aar, puts their classes on the
# class path (the app's in classes, the tests' in test-classes), makes R for the app and each AAR
# package and the resource table with aapt, and writes the file that points Robolectric at them.
set -euo pipefail
shopt -s inherit_errexit
project=$1 target=$2
framework=/usr/share/android-framework-res/framework-res.apk

unpack() { # unpack <aar folder> <classes folder>; the AARs with resources join libraries and packages
    local aar dir
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        dir=${aar%.aar}
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2"
        if [ -d "$dir/res" ]; then
            # aapt 1 reads <id name=".."/> only in the form <item type="id" name=".."/>.
            find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/g' {} +
            libraries+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
}

unpack "$target/aar/test" "$target/test-classes"
libraries=() packages=() # only the app's AARs go to aapt
unpack "$target/aar/app" "$target/classes"
packages=$(IFS=:; echo "${packages[*]}")

rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M "$project/src/main/AndroidManifest.xml" -S "$project/src/main/res" "${libraries[@]}" \
    -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$packages"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$project/src/main/AndroidManifest.xml
android_custom_package=com.veltetro.answer.grade9.earth
EOF
