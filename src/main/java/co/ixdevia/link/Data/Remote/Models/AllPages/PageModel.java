/*
 * Holds one page's title and HTML description as Gson reads them. It can be written to a Parcel
 * and read back, so it can be passed between screens.
 */
package co.ixdevia.link.Data.Remote.Models.AllPages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One information page: {"id", "title", "description" (HTML)}. Parcelable: it travels to
 * AllPagesDatails as the "pageModel" extra.
 */
public class PageModel implements Parcelable {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;

    public PageModel() {
    }

    /**
     * Reads title and then description, the order writeToParcel writes them; changing one order
     * without the other swaps the two fields.
     */
    protected PageModel(Parcel in) {
        title = in.readString();
        description = in.readString();
    }

    public static final Creator<PageModel> CREATOR = new Creator<PageModel>() {
        @Override
        public PageModel createFromParcel(Parcel in) {
            return new PageModel(in);
        }

        @Override
        public PageModel[] newArray(int size) {
            return new PageModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors, only two strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
