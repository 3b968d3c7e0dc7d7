/*
 * Banner entry with an image URL and a selection flag, made Parcelable so it can be passed in
 * Intents or Bundles.
 */
package rings.seven.show.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeBannerModel implements Parcelable {

    public String img;
    public boolean isChoose;

    public HomeBannerModel() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; changing the order on only one
     * side breaks unparceling.
     */
    protected HomeBannerModel(Parcel in) {
        img = in.readString();
        isChoose = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(img);
        // The boolean goes out as one byte, 1 or 0, and the reader treats any nonzero byte as
        // true.
        dest.writeByte((byte) (isChoose ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeBannerModel> CREATOR = new Creator<HomeBannerModel>() {
        @Override
        public HomeBannerModel createFromParcel(Parcel in) {
            return new HomeBannerModel(in);
        }

        @Override
        public HomeBannerModel[] newArray(int size) {
            return new HomeBannerModel[size];
        }
    };
}
