package co.ixdevia.link.Map.DateTime.TimeWheel;

/**
 * Time wheel popup of the order screen. Map only implements its callback; the popup itself is
 * never built, so only the callback is here.
 */
public class TimePickerPopWin {

    public interface SelectTime {
        void getTime(String time);
    }
}
