#!/bin/sh
# Android resources without Gradle / Android SDK, for Maven + Robolectric (binary resources):
#  1. unzip every aar listed (Maven resolution order) in $OUT/aapt/aars.txt into $OUT/aars/<name>/,
#     and its classes.jar (+ libs/*.jar) into $OUT/classes (javac, kotlinc and surefire see them);
#  2. rewrite the few res constructs that aapt 1 / the API 29 framework-res cannot take;
#  3. run Debian's aapt over app res + all library res -> R.java for the app and for every
#     library package (same final ids) + $OUT/aapt/resources.ap_ (read by Robolectric).
# usage: android-res.sh <basedir> <build-dir> <app-package> <framework-res.apk>
set -eu
BASE=$1; OUT=$2; PKG=$3; FRAMEWORK=$4
AAPT=${AAPT:-aapt}
# a new machine gets Debian's aapt and the framework resources it compiles against
if ! command -v "$AAPT" >/dev/null 2>&1 || [ ! -f "$FRAMEWORK" ] || ! command -v unzip >/dev/null 2>&1; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
AP="$OUT/aapt/resources.ap_"
mkdir -p "$OUT/aars" "$OUT/classes" "$OUT/generated-sources/r" "$OUT/aapt"

fix_res() { # $1 = a res/ folder (a copy: edited in place)
  # resources for API > 29 may name framework symbols that the API 29 framework-res lacks
  find "$1" -maxdepth 1 -type d -name '*-v3[0-9]' -exec rm -rf {} +
  # values: <id name=x/> -> <item type="id">; no format on android: attrs (aapt 1 would redefine
  # them); <dimen>N%</dimen> -> fraction item; android:lStar (API 31) dropped, aliased in R below
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's|<id name=\("[^"]*"\)\s*/>|<item type="id" name=\1/>|g' \
    -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
    -e 's|<dimen name=\("[^"]*"\)>\([-0-9.]*%\)</dimen>|<item name=\1 type="dimen" format="fraction">\2</item>|g' \
    -e '/<attr name="android:lStar"\/>/d' {} +
  # other xml: aapt 1 rejects @id/x used before the @+id/x that declares it -> declare at use
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i \
    -e 's|"@id/|"@+id/|g' -e 's| android:lStar="[^"]*"||g' {} +
}

RES=""; PKGS=""
for aar in $(tr ":" " " < "$OUT/aapt/aars.txt"); do
  dir="$OUT/aars/$(basename "$aar" .aar)"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then fix_res "$dir/res"; fi
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$OUT/classes"; fi
    done
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ]; then RES="$RES -S $dir/res"; fi
  # a library with a non-empty R.txt has code that uses its own R class
  if [ -s "$dir/R.txt" ]; then
    PKGS="$PKGS:$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')"
  fi
done

# up to date? (nothing newer than the last resources.ap_)
if [ -f "$AP" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$OUT/aapt/aars.txt" "$0" \
      $( [ -d "$BASE/src/main/assets" ] && echo "$BASE/src/main/assets" ) -newer "$AP" | head -1)" ]; then
  echo "aapt: resources up to date"; exit 0
fi
rm -f "$AP"
rm -rf "$OUT/aapt/res"; cp -r "$BASE/src/main/res" "$OUT/aapt/res"; fix_res "$OUT/aapt/res"
ASSETS=""
if [ -d "$BASE/src/main/assets" ]; then ASSETS="-A $BASE/src/main/assets"; fi

set -x
$AAPT package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  -S "$OUT/aapt/res" $RES $ASSETS \
  --custom-package "$PKG" \
  --extra-packages "${PKGS#:}" \
  -J "$OUT/generated-sources/r" \
  -F "$AP"
{ set +x; } 2>/dev/null
# androidx.core >= 1.7 reads R.styleable.ColorStateListItem_android_lStar: alias it to app:lStar
grep -rl 'int ColorStateListItem_lStar = ' "$OUT/generated-sources/r" | xargs -r sed -i \
  's/^\(\s*\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/'
