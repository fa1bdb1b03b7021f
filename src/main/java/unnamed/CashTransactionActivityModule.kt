/*
 * Supplies the current Activity to Dagger as a CashTransactionActivity by casting it, so any other
 * activity type throws ClassCastException.
 */
package unnamed

import android.app.Activity

import com.norvalia.tracknext.ui.cashDeposit.cashTransaction.CashTransactionActivity

import dagger.Module
import dagger.Provides

@Module
object CashTransactionActivityModule {
 
     @Provides
     fun provideCashTransactionActivity(activity: Activity): CashTransactionActivity {
         return activity as CashTransactionActivity
     }
 
 }
