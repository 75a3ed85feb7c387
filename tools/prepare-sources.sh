#!/bin/bash
# Lays out the sources that one app compiles: the paths it includes (from the repository root),
# less the first commit's files that its pom lists as not in the build yet.
# usage: prepare-sources.sh REPO_ROOT OUT_DIR "INCLUDED PATHS" "EXCLUDED FILES (one a line, # comments)"
set -euo pipefail
root=$1; out=$2; includes=$3; excludes=$4
rm -rf "$out"; mkdir -p "$out"
cd "$root"
printf '%s\n' "$excludes" | sed -e 's/#.*//' -e 's/^[[:space:]]*//' -e 's/[[:space:]]*$//' | grep -v '^$' | sort -u > "$out.excluded" || true
for inc in $includes; do find "$inc" -type f \( -name '*.java' -o -name '*.kt' \); done | sort -u \
  | grep -vxF -f "$out.excluded" | while IFS= read -r f; do
    rel=${f#src/main/java/}; rel=${rel#stubs/android/java/}
    mkdir -p "$out/$(dirname "$rel")"; cp -p "$f" "$out/$rel"
  done
echo "prepare-sources: $(find "$out" -type f | wc -l) files, $(wc -l < "$out.excluded") listed as not in the build yet"
