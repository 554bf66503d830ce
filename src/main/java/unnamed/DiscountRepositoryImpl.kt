/*
 * Keeps an in-memory list of discounts guarded by a read-write lock, stores each added discount in
 * the database, and publishes the active discount through LiveData. On construction the in-memory
 * list is cleared on the IO dispatcher. Each clear or add recomputes the active discount under the
 * write lock and posts it when it changes. When nothing is active, currentDiscount falls back to
 * one cached NONE discount.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.velbetra.framework.database.AppDb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class DiscountRepositoryImpl(
    private val dispatchersProvider: DispatchersProvider,
    private val appDb: AppDb
) : DiscountRepository {

    private var defaultDiscountNone: Discount? = null
    private val discounts = ArrayList<Discount>(0)
    private val lock = ReentrantReadWriteLock()
    private val discountData = MutableLiveData<Discount?>()

    init {
        // Gives observers an initial null before any discount has been loaded.
        discountData.postValue(null)
        CoroutineScope(dispatchersProvider.io()).launch {
            clearDiscounts()
        }
    }

    override fun activeDiscount(): Discount? {
        lock.read {
            val currentTime = System.currentTimeMillis()
            var resultDiscount: Discount? = null

            // Picks the started, unexpired discount of the highest kind code (campaign offers over
            // achievement ones); on an equal code the earlier entry wins.
            for (discount in discounts) {
                val startTime = discount.timeStart

                if (startTime <= currentTime) {
                    // A timeEnd of zero or less means no end; e.g. timeStart 100 with timeEnd 0
                    // stays active at any later time.
                    val endTime = discount.timeEnd
                    // skip expired discounts and those not ranked above the current best
                    if (endTime > 0 && endTime < currentTime ||
                        resultDiscount != null && resultDiscount.event.code >= discount.event.code
                    ) continue
                    resultDiscount = discount
                }
            }

            return resultDiscount
        }
    }

    fun currentDiscount(): Discount {
        return activeDiscount() ?: createDefaultDiscount()
    }

    fun notifyDiscountChanged() {
        val discount = activeDiscount()
        // Compares by reference with the value already set; a postValue still pending is not
        // visible here yet.
        if (discountData.value === discount) return
        discountData.postValue(discount)
    }

    private fun createDefaultDiscount(): Discount {
        defaultDiscountNone?.let {
            return it
        }
        // Built on the first call and cached, so every later fallback returns the same instance.
        defaultDiscountNone = Discount().apply {
            event = DiscountType.NONE
            sku = ProductSku.NONE
            baseSku = ProductSku.NONE
            timeStart = 0
            timeEnd = 0
            isShowIcon = false
        }
        return defaultDiscountNone!!
    }

    private fun clearDiscounts() {
        lock.write {
            discounts.clear()
            // Called while holding the write lock; activeDiscount then takes the read lock, which
            // ReentrantReadWriteLock grants to the thread holding the write lock.
            notifyDiscountChanged()
        }
    }

    override fun addDiscount(discount: Discount) {
        // Inserts into the database, then adds the discount to the in-memory list.
        CoroutineScope(dispatchersProvider.io()).launch {
            // If this insert throws, the coroutine ends before the in-memory list or LiveData
            // changes.
            appDb.getDao().insertDiscount(discount)
            lock.write {
                discounts.add(discount)
                notifyDiscountChanged()
            }
        }
    }
}
