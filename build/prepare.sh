#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml). It
#  1. extracts every AAR that the dependency plugin copied to target/aars, putting its classes.jar and
#     libs/*.jar on the class path (target/classes) and a copy of its res, mended for Debian's aapt
#     (see build/fix-aar-res.pl), in target/aar-res;
#  2. compiles src/main/res and the AARs' res by aapt2, from the same Debian package, and links them
#     with the attribute ids of build/attr-ids.txt pinned, writing R.java for the app's packages and
#     for each AAR's package to target/generated-sources/r and the resource apk to
#     target/resources.ap_;
#  3. tells Robolectric of the manifest and resource apk (com/android/tools/test_config.properties);
#  4. copies src/main/java, less the patterns in excluded-sources.txt, R and stubs/src/main/java to
#     target/included-sources,
#     which the Kotlin and Java compilers read.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.brinetia.brinetia
# R packages that the app's code imports, besides the app's own
APP_R_PACKAGES="com.brinetia.shared com.brinetia.onboarding com.brinetia.common com.brinetia.ui com.brinetia.mixlist"

mkdir -p $T/classes $T/aar $T/aar-res $T/generated-sources/r $T/test-classes/com/android/tools

# 1. AARs
stamp=$T/aar/.stamp
aars=$(ls $T/aars)
if [ ! -f $stamp ] || [ "$(cat $stamp)" != "$aars" ]; then
  rm -rf $T/aar $T/aar-res; mkdir -p $T/aar $T/aar-res
  for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qqo "$jar" -d $T/classes
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      cp -r "$dir/res" "$T/aar-res/$name"
      # folders for API 30 and above: API 29's aapt cannot use them
      find "$T/aar-res/$name" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
      perl build/fix-aar-res.pl "$T/aar-res/$name"
    fi
  done
  rm -rf $T/classes/META-INF/MANIFEST.MF $T/classes/META-INF/*.SF $T/classes/META-INF/*.RSA $T/classes/META-INF/*.DSA \
    $T/classes/module-info.class $T/classes/META-INF/versions
  echo "$aars" > $stamp
fi

# 2. aapt2: each res folder compiled on its own, then one link. A later overlay wins, so the AARs go
# in reverse order and the app's res last. build/attr-ids.txt pins the attribute ids that the code
# writes as numbers (ResourceIds.StyleableAttrs) and SweetAlert's Rotate3dAnimation attributes in
# their declaration order, which its compiled code reads by fixed index.
packages=$APP_R_PACKAGES
res_args=()
for dir in $T/aar/*/; do
  name=$(basename "$dir")
  if [ -d "$T/aar-res/$name" ]; then
    [ -f "$T/aar-res/$name.zip" ] || aapt2 compile --dir "$T/aar-res/$name" -o "$T/aar-res/$name.zip"
    res_args=(-R "$T/aar-res/$name.zip" "${res_args[@]}")
  fi
  pkg=$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$dir/AndroidManifest.xml" 2>/dev/null || true)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && packages="$packages $pkg"
done
packages=$(echo $packages | tr ' ' '\n' | sort -u | tr '\n' ':' | sed 's/:$//')
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
# the app's assets and every AAR's (libphonenumber's metadata for the country picker), merged as Android's build does
rm -rf $T/assets; mkdir -p $T/assets
for dir in src/main/assets $T/aar/*/assets; do
  if [ -d "$dir" ]; then cp -r "$dir"/. $T/assets/; fi
done
rm -f $T/app-res.zip
aapt2 compile --dir src/main/res -o $T/app-res.zip
aapt2 link --auto-add-overlay --manifest src/main/AndroidManifest.xml "${res_args[@]}" -R $T/app-res.zip -A $T/assets \
  -I $FRAMEWORK --stable-ids build/attr-ids.txt --custom-package $APP_PACKAGE --java $T/generated-sources/r \
  -o $T/resources.ap_
# One R with every resource, for the app's package. Each other package's R has the same nested classes,
# which extend the app's: the JVM finds a static field in a superclass, so the libraries' compiled
# references resolve, and the generated sources stay small.
R=$T/generated-sources/r/${APP_PACKAGE//.//}/R.java
perl -pi -e 's/public static final class (\w+) \{/public static class $1 {/' $R
# core reads ColorStateListItem_android_lStar, an API 31 attribute that aapt cannot know
perl -0pi -e 's/(public static final int ColorStateListItem_lStar\s*=\s*(\d+);)/$1\n        public static final int ColorStateListItem_android_lStar=$2;/' $R
types=$(perl -ne 'print "$1\n" if /public static class (\w+) \{/' $R)
for pkg in $(echo "$packages" | tr ':' ' '); do
  out=$T/generated-sources/r/${pkg//.//}
  mkdir -p $out
  {
    echo "package $pkg;"
    echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $APP_PACKAGE.R.$t {}"; done
    echo "}"
  } > $out/R.java
done

# 3. Robolectric
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/$T/assets
android_custom_package=$APP_PACKAGE
EOF

# 4. sources that compile
rm -rf $T/included-sources; mkdir -p $T/included-sources
perl build/included-sources.pl src/main/java "${EXCLUDED_SOURCES:-excluded-sources.txt}" $T/included-sources
cp -r $T/generated-sources/r/. $T/included-sources/
# stand-ins for outside code that no registry serves (see README)
if [ -d stubs/src/main/java ]; then cp -r stubs/src/main/java/. $T/included-sources/; fi
