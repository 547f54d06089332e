#!/bin/sh
# Build step (called by maven-antrun-plugin in generate-sources): unpacks the AARs that
# maven-dependency-plugin copied, puts their classes.jar on the class path, and links the
# app's res with the libraries' res by Debian's aapt v1 into R classes and a resources apk.
# Usage: link-resources.sh <target dir> <base dir>
set -e
T=$1; B=$2
A=$T/aapt
rm -rf "$A"; mkdir -p "$A/res" "$A/ids/res/values" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
unpack() { # <aar folder> <classes dir>
  for f in "$T/$1"/*.aar; do
    [ -f "$f" ] || continue
    d=$T/aar/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2"
  done
}
unpack aars "$T/classes"
unpack test-aars "$T/test-classes"
# Libraries with res, dependents before dependencies (material overrides appcompat).
order="banner refresh-layout-kernel pictureselector compress camerax BaseRecyclerViewAdapterHelper material
play-services-auth play-services-base play-services-basement flexbox balloon glide immersionbar
subsampling-scale-image-view-androidx photoeditor utilcodex oss-android-sdk viewpager2 transition room-runtime
sqlite-framework sqlite recyclerview core-splashscreen coordinatorlayout constraintlayout cardview camera-view
camera-video camera-lifecycle tracing-ktx camera-camera2 featurecombinationquery camera-core exifinterface appcompat
fragment appcompat-resources activity-ktx core-ktx activity tracing savedstate lifecycle-viewmodel core
lifecycle-runtime core-runtime annotation-experimental"
libs=""
for n in $order; do
  d=$(ls -d "$T/aar/$n"-[0-9v]* 2>/dev/null | head -1)
  [ -n "$d" ] && [ -d "$d/res" ] || continue
  r=$A/res/$n; mkdir -p "$r"; cp -r "$d/res" "$r/"
  libs="$libs -S $r/res"
done
# aapt v1 rewrites: <id> items, android: attrs with a format, API 31 splash values.
find "$A/res" -path '*/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[ ]*/>#<item type="id" name="\1"/>#g' \
  -e 's#(<attr name="android:[^"]*")[ ]+format="[^"]*"#\1#g' \
  -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
rm -rf "$A/res/core-splashscreen/res/values-v31"
# Forward @id/ references in the libraries' XML need the ids defined first.
{ echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' "$A/res" | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > "$A/ids/res/values/ids.xml"
pk=androidx.activity:androidx.activity.ktx:androidx.annotation.experimental:androidx.appcompat:androidx.appcompat.resources:androidx.arch.core:androidx.camera.camera2:androidx.camera.core:androidx.camera.featurecombinationquery:androidx.camera.lifecycle:androidx.camera.video:androidx.camera.view:androidx.cardview:androidx.constraintlayout.widget:androidx.coordinatorlayout:androidx.core:androidx.core.ktx:androidx.core.splashscreen:androidx.exifinterface:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.recyclerview:androidx.room:androidx.savedstate:androidx.sqlite.db:androidx.sqlite.db.framework:androidx.tracing:androidx.tracing.ktx:androidx.transition:androidx.viewpager2:com.alibaba.sdk.android.oss_android_sdk:com.blankj.utilcode:com.bumptech.glide:com.chad.library:com.davemorrissey.labs.subscaleview:com.google.android.flexbox:com.google.android.gms.auth.api:com.google.android.gms.base:com.google.android.gms.common:com.google.android.material:com.gyf.immersionbar:com.luck.lib.camerax:com.luck.picture.lib:com.scwang.smart.refresh.layout.kernel:com.skydoves.balloon:com.youth.banner:ja.burhanrashid52.photoeditor:top.zibin.luban
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" \
  -S "$A/ids/res" -S "$B/src/main/res" $libs \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "$pk" -F "$A/resources.ap_"
