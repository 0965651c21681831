#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven copied to TARGET/aar, makes R for the app and for every
# library package together with the resource package Robolectric loads (TARGET/app.ap_), using
# Debian's aapt, and puts the AARs' classes where javac and the tests find them.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
rm -rf "$target/aar-unpacked"
mkdir -p "$target/aar-unpacked" "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/assets"
res=()
pkgs=()
for aar in "$target"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar-unpacked/$name"
    unzip -q -o "$aar" -d "$dir"
    if [[ $name == monitor-* || $name == espresso-idling-resource-* ]]; then
        # what Robolectric brings (androidx.test:monitor ...) goes on the test class path only
        unzip -q -o "$dir/classes.jar" -d "$target/test-classes"
        continue
    fi
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$target/classes"; fi
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/app.ap_" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
