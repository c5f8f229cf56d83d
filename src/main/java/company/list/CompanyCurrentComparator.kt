/*
 * Orders companies by currentCompany, highest first, by comparing second to first; a pair with a
 * null counts as equal.
 */
package company.list

import com.lanvevan.counter.room.entity.Company

class CompanyCurrentComparator : Comparator<Company?> {
    override fun compare(
        first: Company?,
        second: Company?
    ): Int {
        var result = 0
        if (first != null && second != null) {
            result = second.currentCompany
                .compareTo(first.currentCompany)
        }
        return result
    }
}
