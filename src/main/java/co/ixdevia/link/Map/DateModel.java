package co.ixdevia.link.Map;

/**
 * One entry of the delivery-time menu: index is the value sent as received_date ("0".."4" or the
 * hours "24".."168"), text is the title shown in the menu.
 */
public class DateModel {
    String index;
    String text;

    public DateModel(String index, String text) {
        this.index = index;
        this.text = text;
    }

    public String getIndex() {
        return index;
    }

    public String getText() {
        return text;
    }
}
