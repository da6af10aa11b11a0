#!/bin/bash
# Makes R (target/generated-sources/r) and the resource package (target/resources.ap_)
# from src/main/res, src/main/assets and the res folders of the unpacked AARs, with Debian's aapt.
# Usage: aapt.sh <folder of unpacked AARs (aars.sh)> <target folder>
# EXTRA_RES, when set, names one more res folder of lowest priority (a local check with made-up resources).
set -e
aars="$1"; target="$2"
res=(); packages=()
for dir in "$aars"/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -A src/main/assets -S src/main/res "${res[@]}" ${EXTRA_RES:+-S "$EXTRA_RES"} \
  ${extra:+--extra-packages "$extra"} \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
