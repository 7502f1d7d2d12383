/*
 * Serves two separate roles through the same untyped fields, and the constructor used decides
 * which one. Built with a timed-text node, styles, regions and images, it acts as a Subtitle: the
 * constructor collects sorted event times, the event methods search them, and getCues walks the
 * node to build image and text cues placed by their regions. Built with no arguments, it goes with
 * an OpenIdServiceConnection, and getOpenId caches the package name and signing-certificate SHA-1
 * in the same fields and sends them in a binder transaction. Each method casts the fields to its
 * own role's types, so it needs an object built for that role.
 */
package app.media;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import app.openid.OpenIdServiceConnection;
import app.openid.aidl.OpenIdConstants;
import app.openid.aidl.OpenIdInterface;
import app.openid.aidl.OpenIdProxy;
import app.text.Cue;
import app.text.CueBuilder;
import app.text.Subtitle;
import app.util.MediaUtil;

public final class OpenIdHolder implements Subtitle {

    /**
     * Holds the service proxy in the service role and the root TimedTextNode in the subtitle role.
     */
    public Object openIdService;
    /**
     * Holds the package name in the service role and the ascending event times as long[] in the
     * subtitle role.
     */
    public Serializable timestamps;
    /**
     * Holds the signature hex string in the service role and the read-only style map in the
     * subtitle role.
     */
    public Object cueStyles;
    /**
     * Holds the region map in the subtitle role and a plain Object otherwise.
     */
    public final Object cueGroups;
    /**
     * Maps image ids to Base64 image data in the subtitle role, and otherwise holds the service
     * connection built around this holder.
     */
    public final Object encodedImages;

    public OpenIdHolder() {
      this.openIdService = null;
      this.timestamps = null;
      this.cueStyles = null;
      this.cueGroups = new Object();
      this.encodedImages = new OpenIdServiceConnection(this);
    }

    public String getOpenId(Context ctx) throws RemoteException {
        // The package name and signature are worked out once and cached in their fields, and later
        // calls reuse them.
        if (TextUtils.isEmpty((String)this.timestamps)) {
            this.timestamps = ctx.getPackageName();
        }

        if (TextUtils.isEmpty((String)this.cueStyles)) {
            String packageName = (String)this.timestamps;
            String sign = null;
            PackageInfo packageInfo = null;

            try {
                PackageManager pm = ctx.getPackageManager();
                // An unknown package is logged and leaves the signature null.
                packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            if (packageInfo != null) {
                Signature[] signs = packageInfo.signatures;
                if (signs != null && signs.length > 0) {
                    // Hashes only the first signing certificate.
                    Signature signature = signs[0];
                    byte[] bytes = signature.toByteArray();

                    try {
                        MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                        if (messageDigest != null) {
                            byte[] arr = messageDigest.digest(bytes);
                            StringBuilder hexStr = new StringBuilder();

                            for(int ix = 0; ix < arr.length; ++ix) {
                                // OR-ing with 256 forces three hex digits, so substring(1, 3)
                                // keeps two with any leading zero: byte 0x0A gives 10a, then 0a.
                                hexStr.append(Integer.toHexString(256 | arr[ix] & 255).substring(1, 3));
                            }

                            sign = hexStr.toString();
                        }
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Stays null when no hash could be made, so the empty check above retries on the next
            // call.
            this.cueStyles = sign;
        }

        // openIdService must already hold an OpenIdProxy, since the transaction goes through its
        // remote binder.
        OpenIdInterface service = (OpenIdInterface)this.openIdService;
        String pkgName = (String)this.timestamps;
        String sign = (String)this.cueStyles;

        String openId;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        // Asks the OpenID service for the OUID of this package and signature.
        try {
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(pkgName);
            data.writeString(sign);
            data.writeString("OUID");
            ((OpenIdProxy)service).remote.transact(OpenIdConstants.GET_ID_TRANSACTION, data, reply, 0);
            // Rethrows any exception the remote side wrote before the reply string is read.
            reply.readException();
            openId = reply.readString();
        } finally {
            // Both parcels are recycled even when the transaction throws.
            reply.recycle();
            data.recycle();
        }

        // A null or empty reply comes back as an empty string.
        return TextUtils.isEmpty(openId) ? "" : openId;

    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // An index equal to the array length means the search ran past the last event time, and it
        // becomes -1.
        int index = MediaUtil.binarySearchCeil((long[])this.timestamps, timeUs, false);
        return index < ((long[])this.timestamps).length ? index : -1;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        // Three passes over the node tree, starting at its own region, collect (region id, image
        // id) pairs, fill per-region text builders, and then hand the styles and regions to
        // applyStyles for that text.
        TimedTextNode node = (TimedTextNode)this.openIdService;
        ArrayList<Pair<String, String>> regionImagePairs = new ArrayList();
        node.collectImages(timeUs, node.regionId, regionImagePairs);
        // The TreeMap keeps the text cues in region-id order.
        TreeMap regionCues = new TreeMap();
        node.collectText(timeUs, false, node.regionId, regionCues);
        HashMap<String, TextRegion> regionMap = (HashMap)this.cueGroups;
        node.applyStyles(timeUs, (Map)this.cueStyles, regionMap, node.regionId, regionCues);
        ArrayList<Cue> cues = new ArrayList();
        Iterator iter = regionImagePairs.iterator();

        Cue cue;
        while(iter.hasNext()) {
            Pair<String, String> pair = (Pair)iter.next();
            String encodedString = ((HashMap<String, String>)this.encodedImages).get(pair.second);
            // Image ids missing from the map are skipped, and found ones are Base64-decoded into a
            // bitmap placed by the region's line, anchor, position, width and height.
            if (encodedString != null) {
                byte[] decodedString = Base64.decode(encodedString, Base64.DEFAULT);
                Bitmap cropBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                TextRegion region = regionMap.get(pair.first);

                cue = new Cue(null, null, null, cropBitmap, region.line, 0, region.lineAnchor, region.position, 0, Integer.MIN_VALUE,
                    -Float.MAX_VALUE, region.width, region.height, false, Color.BLACK, region.verticalType, 0.0F);
                cues.add(cue);
            }
        }
        iter = regionCues.entrySet().iterator();

        while(true) {
            nextEntry:
            while(true) {
                if (!iter.hasNext()) {
                    return cues;
                }

                Map.Entry<String, CueBuilder> entry = (Map.Entry)iter.next();
                TextRegion region = regionMap.get(entry.getKey());
                CueBuilder beforeCue = entry.getValue();
                SpannableStringBuilder builder = (SpannableStringBuilder)beforeCue.text;
                // Text under deleted-text spans is removed before any whitespace is normalized.
                DeletedTextSpan[] deletedSpans = builder.getSpans(0, builder.length(), DeletedTextSpan.class);
                int spanCount = deletedSpans.length;
                int removeStart = 0;

                while(true) {
                    if (removeStart >= spanCount) {
                        // Collapse runs of spaces and trim spaces at the ends and around line breaks.
                        removeStart = 0;

                        int nextIndex;
                        while (removeStart < builder.length()) {
                            // Shrinks each run of spaces to one: in a   b, the space at 1 starts a
                            // run ending at 4, so the two characters from 2 to 3 are deleted,
                            // giving a b.
                            if (builder.charAt(removeStart) == ' ') {
                                nextIndex = removeStart + 1;

                                int removeEnd;
                                for(removeEnd = nextIndex; removeEnd < builder.length() && builder.charAt(removeEnd) == ' '; ++removeEnd) {
                                }

                                int removeLength = removeEnd - nextIndex;
                                if (removeLength > 0) {
                                    builder.delete(removeStart, removeLength + removeStart);
                                }
                            }

                            ++removeStart;
                        }

                        // One leading space is dropped after the runs are collapsed.
                        if (builder.length() > 0 && builder.charAt(0) == ' ') {
                            builder.delete(0, 1);
                        }

                        // A space right after a line break is removed, and since runs were
                        // collapsed above, one deletion is enough.
                        for(removeStart = 0; removeStart < builder.length() - 1; ++removeStart) {
                            if (builder.charAt(removeStart) == '\n') {
                                nextIndex = removeStart + 1;
                                if (builder.charAt(nextIndex) == ' ') {
                                    builder.delete(nextIndex, removeStart + 2);
                                }
                            }
                        }

                        // A trailing space is trimmed.
                        if (builder.length() > 0 && builder.charAt(builder.length() - 1) == ' ') {
                            removeStart = builder.length() - 1;
                            builder.delete(removeStart, builder.length());
                        }

                        // A space right before a line break is removed.
                        for(removeStart = 0; removeStart < builder.length() - 1; ++removeStart) {
                            if (builder.charAt(removeStart) == ' ') {
                                nextIndex = removeStart + 1;
                                if (builder.charAt(nextIndex) == '\n') {
                                    builder.delete(removeStart, nextIndex);
                                }
                            }
                        }

                        // A single final line break is trimmed.
                        if (builder.length() > 0 && builder.charAt(builder.length() - 1) == '\n') {
                            builder.delete(builder.length() - 1, builder.length());
                        }

                        // Region layout overrides what the text builder carries, just before the
                        // cue is built.
                        beforeCue.line = region.line;
                        beforeCue.lineType = region.lineType;
                        beforeCue.lineAnchor = region.lineAnchor;
                        beforeCue.position = region.position;
                        beforeCue.size = region.width;
                        beforeCue.textSize = region.textSize;
                        beforeCue.textSizeType = region.textSizeType;
                        beforeCue.verticalType = region.verticalType;
                        cue = beforeCue.build();
                        cues.add(cue);
                        continue nextEntry;
                    }

                    DeletedTextSpan span = deletedSpans[removeStart];
                    builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "");
                    ++removeStart;
                }
            }
        }
    }

    @Override
    public long getEventTime(int index) {
        // An index outside 0..count-1 throws ArrayIndexOutOfBoundsException.
        return ((long[])this.timestamps)[index];
    }

    @Override
    public int getEventTimeCount() {
        return ((long[])this.timestamps).length;
    }

    /**
     * Wraps the styles read-only and passes the node's event times through a TreeSet, so the array
     * ends up ascending without duplicates, as the index search needs.
     */
    public OpenIdHolder(TimedTextNode node, HashMap<String, TextStyle> globalStyles,
        HashMap<String, TextRegion> regionMap, HashMap<String, String> imageMap) {
        this.openIdService = node;
        this.cueGroups = regionMap;
        this.encodedImages = imageMap;
        this.cueStyles = Collections.unmodifiableMap(globalStyles);
        TreeSet<Long> startTimes = new TreeSet();
        node.collectEventTimes(startTimes, false);
        long[] times = new long[startTimes.size()];
        int i = 0;

        long time;
        // Each time is unboxed in the body and stored in the update clause, which keeps the
        // ascending order.
        for(Iterator iterator = startTimes.iterator(); iterator.hasNext(); times[i++] = time) {
            time = (Long)iterator.next();
        }

        this.timestamps = times;
    }

}
