package co.ixdevia.link.Map.DateTime.DateWheel;

/**
 * Date wheel popup of the order screen. Map only implements its callback; the popup itself is
 * never built, so only the callback is here.
 */
public class DatePickerPopWin {

    public interface SelectDate {
        void getDate(String date);
    }
}
