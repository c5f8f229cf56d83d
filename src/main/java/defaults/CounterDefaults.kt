package defaults

/** The initial value of the counter screen's live data holders. */
object CounterDefaults
