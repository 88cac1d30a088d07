#!/usr/bin/env bash
# Maven puts no AAR on a class path: unpack each AAR copied to $1, put its classes into $2
# (the class path of javac and surefire), and have aapt make R for the app and for every
# library that reads its own R, plus the resources package Robolectric loads ($3/resources.ap_).
set -euo pipefail
aars=$1 classes=$2 target=$3
mkdir -p "$classes" "$target/generated-sources/r"
res=() packages=()
for aar in "$aars"/*.aar; do
    dir=${aar%.aar}
    [ -d "$dir" ] || unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
    --extra-packages "$extra" -F "$target/resources.ap_"
