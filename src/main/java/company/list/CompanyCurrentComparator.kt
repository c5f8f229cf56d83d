package company.list

import com.lanvevan.counter.room.entity.Company

/**
 * Any null operand compares as equal (0).
 */
class CompanyCurrentComparator : Comparator<Company?> {
    override fun compare(
        company1: Company?,
        company2: Company?
    ): Int {
        var result = 0
        if (company1 != null && company2 != null) {
            // Operands are swapped, so the sort is descending: currentCompany 2 sorts before 1.
            result = company2.currentCompany
                .compareTo(company1.currentCompany)
        }
        return result
    }
}
