package rows

/** The item type of ThreeTextBinding, which no layout uses. */
class ThreeTextItem
