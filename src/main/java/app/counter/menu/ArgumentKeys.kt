/*
 * Holds the string keys used to pass values between screens, each wrapped in a Lazy, so callers
 * read them through value.
 */
package app.counter.menu


object ArgumentKeys {
    val categoryKey = lazy { "category" }
    val themeKey = lazy { "theme" }
    /**
     * Gives Java callers a static getter that returns the same text as themeKey.value.
     */
    object ThemeHolder {
        @JvmStatic
        val theme: String
            get() = themeKey.value
    }

    private val transactionIdKey = lazy { "transactionId" }

    val categoryIdKey = lazy { "category_id" }
    val categoryTypeKey = lazy { "category_type" }
    val paymentModeKey = lazy { "payment_mode" }
    val paymentModeIdKey = lazy { "payment_mode_id" }
    val paymentModeTypeKey = lazy { "payment_mode_type" }

    // Goal
    val goalIdKey = lazy { "goal_id" }

    // Tag
    val tagKey = lazy { "tag" }
    val tagIdKey = lazy { "tag_id" }

    // Shopping
    val shoppingIdKey = lazy { "shopping_id" }

    // ShoppingEntry
    val shoppingEntryIdKey = lazy { "shopping_entry_id" }

    val isShowRestoreBackupKey = lazy { "isShowRestoreBackup" }

    val fromKey = lazy { "from" }

    val categoryColorOneKey = lazy { "category_color_one" }
}
