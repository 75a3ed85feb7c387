#!/bin/bash
# Unpacks the app's AARs (their classes onto the class path), makes their resources readable by
# Debian's aapt v1, and links the app's resources with theirs: R.java for every package and the
# resource package (app.ap_) that Robolectric loads.
# usage: aapt-build.sh MODULE_DIR BUILD_DIR "EXTRA RES DIRS" "EXTRA R PACKAGES"
set -euo pipefail
mod=$1; target=$2; extra_res=${3:-}; extra_pkgs=${4:-}
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/generated-res/values" "$target/generated-sources/r"
unpack() { # AAR dir, classes dir
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$target/aar/$(basename "$f" .aar)"
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -e "$j" ] || continue
        unzip -qqo "$j" -d "$d/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' \
          || [ $? -eq 11 ]  # 11: nothing left to extract
      done
      if [ -d "$d/classes" ]; then python3 "$(dirname "$0")/jetify.py" "$d/classes"; cp -r "$d/classes/." "$2/"; fi
      if [ -d "$d/res" ]; then
        find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)$' -exec rm -rf {} +
        find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
          -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
          -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
          -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
        python3 "$(dirname "$0")/expand-macros.py" "$d/res"
        touch "$d"
      fi
    fi
  done
}
unpack "$target/aar-files" "$target/classes"
unpack "$target/aar-test-files" "$target/test-classes"
res_args=(-S "$mod/src/main/res"); pkgs=()
for r in $extra_res; do res_args+=(-S "$r"); done
for f in "$target/aar-files"/*.aar; do
  d="$target/aar/$(basename "$f" .aar)"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for p in $extra_pkgs; do pkgs+=("$p"); done
# aapt v1 rejects forward references to ids inside one file: declare every id once.
ids=$(for s in "${res_args[@]}"; do [ "$s" = -S ] || grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$s" 2>/dev/null || true; done \
  | sed -E 's#@\+?id/##' | sort -u)
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for i in $ids; do echo "  <item type=\"id\" name=\"$i\"/>"; done; echo '</resources>'; } > "$target/generated-res/values/ids.xml"
res_args+=(-S "$target/generated-res")
assets=(); [ -d "$mod/src/main/assets" ] && assets=(-A "$mod/src/main/assets")
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$mod/src/main/AndroidManifest.xml" \
  "${res_args[@]}" -I "$fw" "${assets[@]}" -J "$target/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$target/app.ap_"
echo "aapt: R for $(find "$target/generated-sources/r" -name R.java | wc -l) packages"
