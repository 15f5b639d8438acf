#!/bin/bash
# Puts the AARs that Maven resolved on the class paths (their classes.jar and libs/*.jar unpacked into
# target/classes, the test-only ones into target/test-classes) and makes R.java and the resource APK with
# Debian's aapt from src/main/res and each AAR's res/.
set -euo pipefail
T=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
AAR=$T/aar
GEN=$T/generated-sources/r
mkdir -p "$AAR" "$T/classes" "$T/test-classes" "$GEN"
RES=()
PKGS=(com.fn.sdk)

list() { tr ':' '\n' < "$1"; echo; }

unpack() { # $1 aar file, $2 where its classes go
  local f=$1 dest=$2 dir
  dir=$AAR/$(echo "$f" | md5sum | cut -c1-12)
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$f" -d "$dir"; touch "$dir/.done"
  fi
  if [ ! -f "$dir/.into-$(basename "$dest")" ]; then
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] && { unzip -qo "$j" -d "$dest" -x 'META-INF/*' || [ $? -eq 11 ]; }
    done
    touch "$dir/.into-$(basename "$dest")"
  fi
  if [ -d "$dir/res" ]; then RES+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    PKGS+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
}

declare -A MAIN=()
while read -r f; do [ -n "$f" ] && { MAIN[$f]=1; unpack "$f" "$T/classes"; }; done < <(list "$T/aar-compile.txt")
SAVE_RES=("${RES[@]}"); SAVE_PKGS=("${PKGS[@]}")
while read -r f; do [ -n "$f" ] && [ -z "${MAIN[$f]:-}" ] && unpack "$f" "$T/test-classes"; done < <(list "$T/aar-test.txt")
RES=("${SAVE_RES[@]}"); PKGS=("${SAVE_PKGS[@]}")

ASSETS=()
STUB_RES=()
[ -d "$ROOT/stubs/res" ] && STUB_RES=(-S "$ROOT/stubs/res")
[ -d "$ROOT/src/main/assets" ] && ASSETS=(-A "$ROOT/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${STUB_RES[@]}" "${RES[@]}" \
  "${ASSETS[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -J "$GEN" -F "$T/resources.ap_"
# the project keeps its own com.selsalor.shell.Manifest
rm -f "$GEN/com/selsalor/shell/Manifest.java"
