/*
 * Holds fixed int ids for binding variables and binding targets, one constant per name. Binding
 * classes of this module look variables up by these numbers, so each id must stay distinct and a
 * name's number must not change while compiled bindings use it.
 */
package flc.ast;

/**
 * Binding variable ids, as the data-binding compiler numbers them: by name, 0 meaning all.
 */
public class BR {
  public static final int _all = 0;
  /**
   * Ids follow the names' alphabetical order. Some numbers, such as 3, 9, 10, 12 and 31, have no
   * constant in this class.
   */
  public static final int filterActivity = 1;
  public static final int filterBean = 2;
  public static final int forgetPasswordActivity = 4;
  public static final int frameActivity = 5;
  public static final int graffitiActivity = 6;
  public static final int graffitiBitmapBean = 7;
  public static final int graffitiColorBean = 8;
  public static final int inputPasswordActivity = 11;
  public static final int mosaicActivity = 13;
  public static final int nineGridActivity = 14;
  public static final int phonePictureBean = 15;
  public static final int pictureBean = 16;
  public static final int pictureFragment = 17;
  public static final int privateAlbumActivity = 18;
  public static final int privateFragment = 19;
  public static final int savePictureActivity = 20;
  public static final int saveVideoActivity = 21;
  public static final int seePictureActivity = 22;
  public static final int seeVideoActivity = 23;
  public static final int selectPictureActivity = 24;
  public static final int setPasswordActivity = 25;
  public static final int splitActivity = 26;
  public static final int stickerActivity = 27;
  public static final int stickerBean = 28;
  public static final int tailorActivity = 29;
  public static final int videoBean = 30;
  public static final int videoSelectActivity = 32;
  public static final int videoSelectBean = 33;
  public static final int videoTailorActivity = 34;
  /**
   * The highest id in this class is 35.
   */
  public static final int vlModel = 35;
}
