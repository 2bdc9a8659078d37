# Run by the build (antrun, generate-sources): the sources to compile and the Android resources.
set -e
t=target
# 1. src/main/java less the files named in excluded.txt (one path a line, relative to the root; # starts a comment)
rm -rf $t/included; mkdir -p $t/included
grep -v '^#' excluded.txt | sed '/^$/d; s|^src/main/java/||' | sort > $t/excluded.sorted
(cd src/main/java && find . -type f | sed 's|^\./||' | sort) > $t/all.sorted
comm -23 $t/all.sorted $t/excluded.sorted > $t/included.list
tar -C src/main/java -cf - -T $t/included.list | tar -C $t/included -xf -
# 2. resources: each AAR's classes on the class path, its res compiled, all linked by aapt2 into resources.ap_
#    (all res as overlays, the AARs' smallest R.txt first, the app's last: a library's R.txt holds its dependencies',
#    so as in a Gradle merge a library's own values win over those of what it depends on, and the app's over all)
rm -rf $t/flat $t/overlays $t/generated-sources/r; mkdir -p $t/aar $t/flat $t/generated-sources/r $t/classes/com/android/tools
pk=""
# the -ktx AARs last: their classes win over a newer base's copies (navigation-fragment-ktx's navGraphViewModels on fragment-ktx)
for f in $(ls $t/aar-files/*.aar | grep -v -- '-ktx\.aar$') $t/aar-files/*-ktx.aar; do
  d=$t/aar/$(basename $f .aar)
  cmp -s $f $d.aar || { rm -rf $d; mkdir -p $d; unzip -q -o $f -d $d; cp $f $d.aar; }  # again when a version changes
  # core >= 1.7 names the framework's android:lStar (API 31) in its colour state list styleable, which the API 29
  # framework can't link: it stands as a plain attribute under the same R field name (ColorStateListItem_android_lStar)
  [ -f $d/res/values/values.xml ] && sed -i 's|<attr name="android:lStar"/>|<attr format="float" name="android_lStar"/>|' $d/res/values/values.xml
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $t/classes -x 'META-INF/*'
  # the Kotlin module file lets the compiler find the AAR's top-level functions (core-ktx's Menu.forEach, ...)
  [ -f $d/classes.jar ] && { unzip -q -o $d/classes.jar 'META-INF/*.kotlin_module' -d $t/classes 2>/dev/null || true; }
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $t/flat/$(basename $d).zip && echo "$(cat $d/R.txt 2>/dev/null | wc -l) $t/flat/$(basename $d).zip" >> $t/overlays
  p=$(grep -oE 'package="[^"]+"' $d/AndroidManifest.xml | cut -d'"' -f2)
  [ -d $d/res ] || [ -f $d/R.txt ] && [ -s $d/R.txt ] && pk="$pk:$p"
done
pk="$pk:com.ua.tordano.tokenization:io.uacf.identity"  # R classes of the in-tree libraries that use the app's resources
aapt2 compile --dir src/main/res -o $t/flat/app.zip
# the app's own resources last, so that they win; the AARs' assets join the app's (as in a Gradle merge)
link() { aapt2 link -o $t/resources.ap_ -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --extra-packages ${pk#:} --auto-add-overlay $([ -d src/main/assets ] && echo -A src/main/assets) $(ls -d $t/aar/*/assets | sed 's/^/-A /') \
  $(sort -n $t/overlays | sed 's/^[0-9]* /-R /') -R $t/flat/app.zip "$@"; }
# the ids that the sources' R classes hold, for every resource that is defined (pin-ids.py), then the real link
link --emit-ids $t/ids.txt
rm -rf $t/pinned; mkdir -p $t/pinned/values; python3 pin-ids.py $t/ids.txt $t/pinned/values/public.xml
aapt2 compile --dir $t/pinned -o $t/flat-pinned.zip
link --java $t/generated-sources/r -R $t/flat-pinned.zip
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $t/classes/com/android/tools/test_config.properties
