package app.daterange;

/**
 * A range of days for the history list. type: 1 this month, 2 last month, 3 last 3 months,
 * 4 last 6 months, 5 all entries (dates unused), 6 a custom range.
 */
public class DateRange {
    public int type;
    public long startDate;
    public long endDate;
}
