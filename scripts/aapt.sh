#!/usr/bin/env bash
# Makes every R class and the binary resources apk that Robolectric reads, with Debian's aapt:
# R sources into <build dir>/generated-sources/r, the apk as <build dir>/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
out=${1:-target}
[ -f target/aar-packages.txt ] || { echo "aapt.sh: run scripts/fetch-aars.sh first" >&2; exit 1; }
mkdir -p "$out/generated-sources/r"
res=()
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
for d in target/aar-res/*; do res+=(-S "$d"); done
extra=$(paste -sd: target/aar-packages.txt):com.zenvevia.amp.aeg_library:com.zenvevia.amp.ar_library:com.belrelia.sdk.core:com.belrelia.sdk.core.api:com.belrelia.sdk.notifications:com.belrelia.sdk.ui
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$extra"
