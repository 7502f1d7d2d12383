/*
 * Static helpers that share no state, for video and image screens and for subtitle and playback
 * code. listPrivateAlbumFiles turns each file in the private album folder into a VideoBean, using
 * formatDuration for its length. startImagePicker gathers camera intents when
 * isCameraPermissionMissing allows them, then gallery intents from queryImagePickerIntents, and
 * opens one chooser for all of them. On the subtitle side, mergeStyles layers TextStyle objects,
 * resolveLength turns a size into pixels, and clearSizeSpans strips size data from a cue.
 */
package app.media;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Parcelable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.model.ImagePiece;
import app.model.VideoBean;
import app.text.CueBuilder;
import app.trackselection.BaseTrackSelection;
import app.upstream.DataSource;
import app.upstream.TrackCounts;

public abstract class BitmapSplitter {
  public static boolean enabled;
  public static boolean ready;
  public static Method reflectedMethod;

  /**
   * Levels must rise strictly, so equal values are rejected too: 1, 1, 3 fails on the first check
   * and 1, 2, 2 on the second.
   */
  public static void validateZoomLevels(float minimumZoom, float mediumZoom, float maximumZoom) {
    if (minimumZoom >= mediumZoom) {
      throw new IllegalArgumentException(
          "Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value");
    } else if (mediumZoom >= maximumZoom) {
      throw new IllegalArgumentException(
          "Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value");
    }
  }

  /**
   * Null does nothing, and an IOException from close is swallowed, while unchecked exceptions
   * still propagate to the caller.
   */
  public static void closeQuietly(DataSource dataSource) {
    if (dataSource != null) {
      try {
        dataSource.close();
      } catch (IOException ignored) {
      }
    }
  }

  public static TrackCounts countActiveItems(BaseTrackSelection trackSelection) {
    // One timestamp is taken before the loop, so every track is tested for blacklisting against
    // the same instant.
    long nowMs = SystemClock.elapsedRealtime();
    int totalSelectedTracks = trackSelection.tracks.length;
    int blacklistedTracks = 0;

    for(int i = 0; i < totalSelectedTracks; ++i) {
      if (trackSelection.isBlacklisted(i, nowMs)) {
        blacklistedTracks++;
      }
    }

    // Passes 1 and 0 ahead of the track total and the blacklisted count; e.g. four tracks with one
    // blacklisted give (1, 0, 4, 1).
    return new TrackCounts(1, 0, totalSelectedTracks, blacklistedTracks);
  }

  public static int dpToPx(Context context, float dp) {
    // The float result is truncated, not rounded: 10 dp at density 2.625 gives 26.25 and returns
    // 26.
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
  }

  public static ArrayList<VideoBean> listPrivateAlbumFiles() {
    ArrayList<VideoBean> resultList = new ArrayList();
    // Only the direct children of the privateAlbum folder under the external-first files path are
    // read, and each file becomes one unselected entry.
    File file = FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst() + "/privateAlbum");
    Iterator iterator = FileUtils.listFilesInDir(file, false).iterator();
    while(iterator.hasNext()) {
      File videoFile = (File)iterator.next();
      VideoBean videoBean = new VideoBean();
      videoBean.name = videoFile.getName();
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(videoFile.lastModified());
      // Formats in the default locale and keeps only the day of the file's modification time.
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
      videoBean.shotTime = sdf.format(calendar.getTime());
      String url = videoFile.getPath();
      // Stays 0 when the retriever fails or reports no duration (parseInt of null throws and is
      // caught), so such files show 00:00:00.
      long duration = 0L;
      try {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
          retriever.setDataSource(url);
          duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } finally {
          // Runs in finally so the retriever is released even when setDataSource or parsing
          // throws.
          retriever.release();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      videoBean.videoTime = formatDuration(duration);
      videoBean.videoUrl = videoFile.getAbsolutePath();
      videoBean.selected = false;
      resultList.add(videoBean);
    }
    return resultList;
  }

  public static ArrayList<Intent> queryImagePickerIntents(final PackageManager packageManager, final String action) {
    final ArrayList<Intent> intents = new ArrayList();
    // GET_CONTENT is built without a data URI, while any other action targets the shared external
    // images collection.
    final Intent baseIntent = Intent.ACTION_GET_CONTENT.equals(action) ? new Intent(action) : new Intent(action, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    // setDataAndType keeps the URI set above, whereas setType alone would clear it.
    baseIntent.setDataAndType(baseIntent.getData(), "image/*");
    final List<ResolveInfo> activities = packageManager.queryIntentActivities(baseIntent, 0);
    // Makes one explicit copy per resolving activity, pinned to its package and class, so the
    // chooser lists each app directly.
    for (ResolveInfo resolveInfo : activities) {
      final Intent intent = new Intent(baseIntent);
      intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
      intent.setPackage(resolveInfo.activityInfo.packageName);
      intents.add(intent);
    }
    // Drops only the first intent aimed at the platform documents activity; the break matters
    // because removing inside a for-each would throw ConcurrentModificationException on the next
    // step.
    for (Intent intent : intents) {
      if (intent.getComponent().getClassName().equals("com.android.documentsui.DocumentsActivity")) {
        intents.remove(intent);
        break;
      }
    }
    return intents;
  }

  /**
   * Returns true only when the manifest requests CAMERA and it is not granted; an undeclared
   * permission or an unknown package yields false, which lets startImagePicker offer camera apps.
   */
  public static boolean isCameraPermissionMissing(Activity activity) {
    final String packageName = activity.getPackageName();
    PackageManager packageManager = activity.getPackageManager();
    String[] permissions;
    try {
      permissions = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions;
      if (permissions != null && permissions.length > 0) {
        for (String permission : permissions) {
          if (permission.equalsIgnoreCase(Manifest.permission.CAMERA)) {
            return activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
          }
        }
      }
    } catch (PackageManager.NameNotFoundException ignored) {}
    return false;
  }

  public static void clearSizeSpans(CueBuilder cue) {
    // Resets the size to the unset markers, and -Float.MAX_VALUE is the same marker resolveLength
    // treats as no size.
    cue.textSize = -Float.MAX_VALUE;
    cue.textSizeType = Integer.MIN_VALUE;
    CharSequence text = cue.text;
    if (text instanceof Spanned) {
      // A read-only Spanned text is copied into a SpannableString so its spans can be removed;
      // text without spans is left untouched.
      if (!(text instanceof Spannable)) {
        cue.text = SpannableString.valueOf(text);
      }
      Spannable spannableText = (Spannable) cue.text;
      int start = 0;
      int end = spannableText.length();
      Object[] spans = spannableText.getSpans(start, end, Object.class);
      for (Object span : spans) {
        // Only absolute and relative size spans are removed, so color, style and other spans stay.
        if (span instanceof AbsoluteSizeSpan || span instanceof RelativeSizeSpan) {
          spannableText.removeSpan(span);
        }
      }

    }
  }

  /**
   * Earlier sources win because mergeFrom fills only unset fields: with no inline style and ids a
   * then b, where a sets bold and b sets bold off and italic, the result is bold and italic.
   */
  public static TextStyle mergeStyles(TextStyle style, String[] styleIds, Map<String, TextStyle> globalStyles) {
    // Without an inline style, null or empty ids give null, a single id returns the mapped
    // instance itself (null if absent), and several ids are merged into a new style.
    if (style == null) {
      if (styleIds == null) {
        return null;
      } else if (styleIds.length == 1) {
        return globalStyles.get(styleIds[0]);
      } else if (styleIds.length > 1) {
        TextStyle chainedStyle = new TextStyle();

        for (String id : styleIds) {
          chainedStyle.mergeFrom(globalStyles.get(id));
        }

        return chainedStyle;
      } else {
        return null;
      }
    } else {
      // An inline style is modified in place and returned, so its own values outrank every
      // referenced style; an id missing from the map yields null, which mergeFrom ignores.
      if (styleIds != null) {
        if (styleIds.length == 1) {
          style.mergeFrom(globalStyles.get(styleIds[0]));
        } else if (styleIds.length > 1) {
          for (String id : styleIds) {
            style.mergeFrom(globalStyles.get(id));
          }
        }
      }

      return style;
    }
  }

  /**
   * Converts a size to pixels by unit: 0 scales by video height, 1 by width and 2 is already
   * absolute, so 0.05 with unit 0 at height 1080 gives 54. An unset size or an unknown unit
   * returns the unset marker.
   */
  public static float resolveLength(int sizeUnit, float size, int rawVideoWidth, int rawVideoHeight) {
    if (size == -Float.MAX_VALUE) {
      return -Float.MAX_VALUE;
    } else {
      switch(sizeUnit) {
        case 0:
          return size * (float)rawVideoHeight;
        case 1:
          return size * (float)rawVideoWidth;
        case 2:
          return size;
        default:
          return -Float.MAX_VALUE;
      }
    }
  }

  /**
   * Each tile is a third of the side rounded down, so leftover pixels are dropped: a 100x100
   * bitmap gives 33x33 tiles starting at 0, 33 and 66, and row and column 99 are lost. Indices run
   * row by row from 0 to 8, and a side under 3 pixels gives a zero tile size, which createBitmap
   * rejects.
   */
  public static ArrayList<ImagePiece> splitIntoNineTiles(Bitmap cropBitmap) {
    ArrayList<ImagePiece> pieces = new ArrayList(9);
    int bmpWidth = cropBitmap.getWidth();
    int bmpHeight = cropBitmap.getHeight();
    int splitWidth = bmpWidth / 3;
    int splitHeight = bmpHeight / 3;
    for (int y = 0; y < 3; ++y) {
      for (int x = 0; x < 3; ++x) {
        ImagePiece piece = new ImagePiece();
        piece.bitmap = null;
        piece.index = y * 3 + x;
        piece.bitmap = Bitmap.createBitmap(cropBitmap, x * splitWidth, y * splitHeight, splitWidth,
            splitHeight);
        pieces.add(piece);
      }
    }
    return pieces;
  }

  public static void startImagePicker(CropImageActivity activity) {
    // Takes the chooser title from a string resource.
    String chooseTitle=activity.getString(2131886821);
    ArrayList<Intent> cameraIntents = new ArrayList();
    PackageManager packageManager = activity.getPackageManager();

    // Camera apps are offered only when the camera permission is not missing.
    if (!isCameraPermissionMissing(activity)) {
      ArrayList<Intent> intents = new ArrayList<Intent>();
      Uri captureImageOutputUri;
      File imagePath=activity.getExternalCacheDir();
      // With no external cache directory, the capture intents carry no output URI.
      if (imagePath!= null) {
        captureImageOutputUri = Uri.fromFile(new File(imagePath.getPath(), "pickImageResult.jpeg"));
      }else{
        captureImageOutputUri=null;
      }
      final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
      for (ResolveInfo res : listCam) {
        final Intent intent = new Intent(captureIntent);
        intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
        intent.setPackage(res.activityInfo.packageName);
        if (captureImageOutputUri != null) intent.putExtra(MediaStore.EXTRA_OUTPUT, captureImageOutputUri);
        intents.add(intent);
      }
      cameraIntents.addAll(intents);
    }
    // Falls back to ACTION_PICK only when no app handles GET_CONTENT for images.
    ArrayList<Intent> galleryIntents = queryImagePickerIntents(packageManager, Intent.ACTION_GET_CONTENT);
    if (galleryIntents.size() == 0) {
      galleryIntents = queryImagePickerIntents(packageManager, Intent.ACTION_PICK);
    }
    cameraIntents.addAll(galleryIntents);
    Intent target;
    // The last intent becomes the chooser's main target and is removed so it is not listed twice,
    // and the rest are passed as initial intents; an empty list leaves an empty intent as the
    // target.
    if (cameraIntents.isEmpty()) {
      target = new Intent();
    } else {
      target = cameraIntents.get(cameraIntents.size() - 1);
      cameraIntents.remove(cameraIntents.size() - 1);
    }
    Intent chooserIntent = Intent.createChooser(target, chooseTitle);
    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
    // The result returns to onActivityResult under request code 200.
    activity.startActivityForResult(chooserIntent, 200);
  }

  /**
   * Splits milliseconds into hours, minutes and seconds and pads each one below 10: 3,725,000 ms
   * gives 1 h, 2 min and 5 s, so 01:02:05. Hours of 100 or more print all their digits.
   */
  public static String formatDuration(long timeMs) {
    long hour=timeMs/(1000*60*60);
    long minute=(timeMs-hour*1000*60*60)/(1000*60);
    long second=(timeMs-hour*1000*60*60-minute*1000*60)/(1000);
    String hh = hour < 10 ? "0" + hour : hour + "";
    String mm = minute < 10 ? "0" + minute : minute + "";
    String ss = second < 10 ? "0" + second : second + "";
    return hh + ":" + mm + ":" + ss;
  }

  /**
   * Alpha is scaled to 0..1 with three decimals, and Locale.US keeps the dot as separator:
   * 0x80FF0000 gives rgba(255,0,0,0.502).
   */
  public static String colorToRgba(int color) {
    return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", Color.red(color), Color.green(color), Color.blue(color),
        Color.alpha(color) / 255.0);
  }

}
