#!/usr/bin/env bash
# Runs in generate-sources (pom.xml):
# 1. copies src/main/java, less the files listed in build/not-yet-built.txt, to the folder the
#    compilers read;
# 2. unpacks the AARs that maven-dependency-plugin copied: their classes go to target/classes
#    (test-only AARs' to target/test-classes), their res is linked with the app's by aapt into
#    R classes and the resource APK that Robolectric loads.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t="$root/target"
src="$t/generated-sources/app"
rm -rf "$src" "$t/generated-sources/r" "$t/aar" "$t/assets"
mkdir -p "$src" "$t/generated-sources/r" "$t/aar" "$t/assets" "$t/classes" "$t/test-classes"
[ -d "$root/src/main/assets" ] && cp -r "$root/src/main/assets/." "$t/assets/"
(cd "$root/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) \
  | { grep -vxF -f <(grep -v '^#' "$root/build/not-yet-built.txt") || true; } \
  | (cd "$root/src/main/java" && xargs -r -d '\n' cp --parents -t "$src")

res_args=()
packages=()
for kind in main test; do
  for aar in "$t/aar-files/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ "$kind" = test ] && [ -e "$t/aar-files/main/$name.aar" ] && continue
    dir="$t/aar/$name"
    unzip -q -o "$aar" -d "$dir"
    dest="$t/classes"; [ "$kind" = test ] && dest="$t/test-classes"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
    if [ "$kind" = main ]; then
      [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
      [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$t/assets/"
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && packages+=("$pkg")
    fi
  done
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -A "$t/assets" \
  -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/app-res.apk"
# The app's committed Manifest class is the one built; aapt writes its own from the manifest too.
rm -f "$t/generated-sources/r/cn/velvivik/velvivik/Manifest.java"
