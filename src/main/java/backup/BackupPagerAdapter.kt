/*
 * Supplies the backup screen's tabs by position from two lists that callers fill in the same
 * order. The count follows fragments, so titles needs an entry for every fragment.
 */
package backup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** The tabs of the backup screen: fragments and titles are parallel lists. */
class BackupPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val fragments: MutableList<Fragment> = ArrayList()
    val titles: MutableList<String> = ArrayList()

    /**
     * Under the behaviour passed to the superclass, only the visible tab is resumed; the others
     * are held at started.
     */
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
