#!/bin/bash
# Unpacks the AAR libraries and links the resources with aapt (generates R.java and the resource apk).
set -e
cd "$(dirname "$0")"
out=target
rm -rf $out/aar-x; mkdir -p $out/aar-x $out/classes $out/generated-sources/r
res=(-S src/main/res); pkgs=()
for a in $out/aar/*.aar; do
  d=$out/aar-x/$(basename "$a" .aar)
  unzip -q -o "$a" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d $out/classes; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $out/generated-sources/r --extra-packages "$extra" -F $out/resources.ap_
