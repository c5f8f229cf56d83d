package app.counter.menu

import com.google.android.gms.internal.auth.k2_2

object ArgumentKeys {
    val categoryKey = k2_2.q { "category" }
    val themeKey = k2_2.q { "theme" }
    /**
     * A null or non-String themeKey.value makes this getter throw on every read.
     */
    object ThemeHolder {
        @JvmStatic
        val theme: String
            get() = themeKey.value as String
    }

    private val transactionIdKey = k2_2.q { "transactionId" }

    val categoryIdKey = k2_2.q { "category_id" }
    val categoryTypeKey = k2_2.q { "category_type" }
    val paymentModeKey = k2_2.q { "payment_mode" }
    val paymentModeIdKey = k2_2.q { "payment_mode_id" }
    val paymentModeTypeKey = k2_2.q { "payment_mode_type" }

    // Goal
    val goalIdKey = k2_2.q { "goal_id" }

    // Tag
    val tagKey = k2_2.q { "tag" }
    val tagIdKey = k2_2.q { "tag_id" }

    // Shopping
    val shoppingIdKey = k2_2.q { "shopping_id" }

    // ShoppingEntry
    val shoppingEntryIdKey = k2_2.q { "shopping_entry_id" }

    val isShowRestoreBackupKey = k2_2.q { "isShowRestoreBackup" }

    val fromKey = k2_2.q { "from" }

    val categoryColorOneKey = k2_2.q { "category_color_one" }
}
