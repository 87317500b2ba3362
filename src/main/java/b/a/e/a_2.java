package b.a.e;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Represents the result of an activity with the result code {@link #l} and optional data
 * {@link #m} attached.
 */
@SuppressLint("BanParcelableUsage")
public final class a_2 implements Parcelable {
  /**
   * Rebuilds instances from the layout that writeToParcel produces.
   */
  public static final Creator<a_2> CREATOR =
      new Creator<a_2>() {
        @Override
        public a_2 createFromParcel(Parcel parcel) {
          return new a_2(parcel);
        }

        @Override
        public a_2[] newArray(int size) {
          return new a_2[size];
        }
      };

  /** The result code which was returned when the activity has finished. */
  public final int l;
  /**
   * The data that was returned when the activity finished.
   *
   * <p>Can be {@code null} if no data was attached with the result.
   */
  public final Intent m;

  /**
   * Create new instance with the given result code and data.
   *
   * @param m Can be {@code null} if no data was returned.
   */
  public a_2(int l, Intent m) {
    this.l = l;
    this.m = m;
  }

  /**
   * Reads the result code, then a presence flag: 0 means no Intent, anything else means an Intent
   * follows. The order must match writeToParcel.
   */
  public a_2(Parcel in) {
    l = in.readInt();
    m = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
  }

  @Override
  public String toString() {
    String resultCodeString;
    // RESULT_OK and RESULT_CANCELED print by name. Any other code prints as its number, e.g. 5
    // gives "resultCode=5".
    switch (l) {
      case Activity.RESULT_OK:
        resultCodeString = "RESULT_OK";
        break;
      case Activity.RESULT_CANCELED:
        resultCodeString = "RESULT_CANCELED";
        break;
      default:
        resultCodeString = String.valueOf(l);
    }
    return new StringBuilder("ActivityResult{")
        .append("resultCode=")
        .append(resultCodeString)
        .append(", data=")
        .append(m)
        .append('}')
        .toString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(l);
    // The flag is written before the Intent so the reader knows whether one follows. With null
    // data, only two ints are written.
    dest.writeInt(m == null ? 0 : 1);
    if (m != null) {
      m.writeToParcel(dest, flags);
    }
  }
}
