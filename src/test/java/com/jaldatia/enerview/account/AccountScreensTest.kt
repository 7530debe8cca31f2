/*
 * Drives the account screens end to end under Robolectric against the BackendServer of
 * BackendTestCase. The tests cover login with wrong and right passwords, visitor mode,
 * registration, password reset and change, editing the phone number, cancelling the account,
 * logout and choosing a theme. Each test types into the screens' bindings and clicks. It then
 * waits on the main looper for a toast, a started activity or a change in backend.state(), and
 * checks what Store and the backend hold afterwards. Helpers either go through the splash and
 * login screens or call loginAsDemo and open the station list directly.
 */
package com.jaldatia.enerview.account

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.util.Store
import com.jaldatia.enerview.BackendTestCase
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.*
import com.jaldatia.enerview.fragment.ThemeTypeDialogFragment
import com.jaldatia.enerview.station.clickRow
import com.jaldatia.enerview.station.next
import com.jaldatia.enerview.station.popup
import com.jaldatia.enerview.view.CommonTipsPop
import com.jaldatia.enerview.view.InputPop
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class AccountScreensTest : BackendTestCase() {
    /**
     * This is a getter, so each use asks Store.getInstance afresh for the test's context.
     */
    private val store get() = Store.getInstance(context)

    /** Store's static cache outlives each test's application. */
    @Before
    fun clearStore() = store.clearAll()

    private fun openLogin(): LoginActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Lets splash tasks delayed by up to one second run before the login screen is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return next(splash, LoginActivity::class.java)
    }

    /**
     * Only types and clicks; callers wait for the toast or screen that follows.
     */
    private fun logIn(login: LoginActivity, email: String, password: String) {
        login.binding!!.evEmail.eidtView.setText(email)
        login.binding!!.evPwd.eidtView.setText(password)
        login.binding!!.tvLogin.performClick()
    }

    /** Waits until [from] starts a screen and checks that it is [cls]. */
    private fun assertOpens(from: Activity, cls: Class<*>) {
        // The peek leaves the intent queued until the next line takes it, so a later call waits
        // for a new start.
        waitFor("${cls.simpleName}") { shadowOf(from).peekNextStartedActivity() != null }
        assertEquals(cls.name, shadowOf(from).nextStartedActivity.component!!.className)
    }

    private fun waitForToast(text: String) = waitFor("the toast $text") { ShadowToast.getTextOfLatestToast() == text }

    /**
     * Returns null when no user has that email, which cancelTheAccount relies on.
     */
    private fun user(email: String) =
        backend.state().getAsJsonArray("users").map { it.asJsonObject }.firstOrNull { it["email"].asString == email }

    private fun stationList(): PowerStationListActivity {
        // Writes the demo token and login state straight into Store, so the list opens logged in
        // without the login screen.
        loginAsDemo()
        return Robolectric.buildActivity(PowerStationListActivity::class.java).setup().get()
    }

    private fun openAccountInfo(): AccountInfoActivity {
        val list = stationList()
        // The list header opens the account info screen.
        list.findViewById<View>(R.id.rl_head).performClick()
        return next(list, AccountInfoActivity::class.java)
    }

    @Test
    fun logInAWrongPasswordRefused() {
        val login = openLogin()
        logIn(login, DEMO_EMAIL, "Wrong@2024")
        // The failed attempt stays on the same LoginActivity, so the correct password goes into
        // the same form.
        waitForToast("Wrong email or password")
        logIn(login, DEMO_EMAIL, DEMO_PASSWORD)
        assertOpens(login, PowerStationListActivity::class.java)
        assertTrue(store.getBoolean(Common.login_state))
        // Remember is off, so the password is not kept on the device.
        assertEquals("", store.getString(Common.login_pwd))
        // The next login screen offers the email that logged in.
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals(DEMO_EMAIL, again.binding!!.evEmail.eidtView.text.toString())
    }

    @Test
    fun visitorLogin() {
        val login = openLogin()
        login.binding!!.tvVisitor.performClick()
        assertOpens(login, PowerStationListActivity::class.java)
        // Visitor mode reaches the station list with the type demo but without a login state.
        assertEquals("demo", store.getString(Common.LOGIN_TYPE))
        assertFalse(store.getBoolean(Common.login_state))
    }

    @Test
    fun registerANewAccountAndLogInWithIt() {
        val login = openLogin()
        login.binding!!.tvCreateAccount.performClick()
        val register = next(login, RegisterActivity::class.java)
        val form = register.binding!!
        form.evCountry.eidtView.performClick()
        waitFor("the countries") { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.isShowing == true }
        ShadowDialog.getLatestDialog().run {
            // Row index 2 is the country that the check below expects to be saved as Spain.
            findViewById<RecyclerView>(R.id.rv_country).clickRow(2)
            findViewById<View>(R.id.tv_confirm).performClick()
        }
        val email = "new@example.com"
        form.evEmail.eidtView.setText(email)
        form.evCode.tvRight.performClick()
        // The send-code button makes the backend record a code for the email, and the form reads
        // that code back.
        waitFor("the emailed code") { backend.lastEmailCode(email) != null }
        form.evCode.eidtView.setText(backend.lastEmailCode(email))
        form.evPhoneNum.eidtView.setText("600123123")
        form.evPwd.eidtView.setText("Fresh#2025")
        form.evPwdNew.eidtView.setText("Fresh#2025")
        form.tvRegister.performClick()
        // With the privacy box unticked, the click is refused at once with a toast, so no wait is
        // needed.
        assertEquals(register.getString(R.string.reg_check_privacy), ShadowToast.getTextOfLatestToast())
        form.imageCheck.performClick()
        form.tvRegister.performClick()
        assertOpens(register, AddOrUpdateStationActivity::class.java)
        register.mDisposable.dispose()
        // The country picked in the sheet reaches the backend's user record.
        assertEquals("Spain", user(email)!!["country"].asString)

        val login2 = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        logIn(login2, email, "Fresh#2025")
        // A first login goes on to add a station.
        assertOpens(login2, AddOrUpdateStationActivity::class.java)
    }

    @Test
    fun forgotPassword() {
        val login = openLogin()
        login.binding!!.tvForgetPwd.performClick()
        val forget = next(login, ForgetPwdActivity::class.java)
        forget.binding!!.email.eidtView.setText(DEMO_EMAIL)
        forget.binding!!.requestCode.tvRight.performClick()
        waitFor("the emailed code") { backend.lastEmailCode(DEMO_EMAIL) != null }
        forget.binding!!.requestCode.eidtView.setText(backend.lastEmailCode(DEMO_EMAIL))
        forget.binding!!.tvNext.performClick()
        // The code check answers later, so the test waits for the started screen before disposing
        // and opening it.
        waitFor("the checked code") { shadowOf(forget).peekNextStartedActivity() != null }
        forget.mDisposable.dispose()
        val end = next(forget, ForgetPwdEndActivity::class.java).binding!!
        end.newPwd.eidtView.setText("Reset#2025")
        end.confirmPwd.eidtView.setText("Reset#2025")
        end.tvSubmit.performClick()
        // The binding's root context is the ForgetPwdEndActivity that next built.
        assertOpens(end.root.context as Activity, LoginActivity::class.java)
        // The backend's state shows the reset password on the demo user.
        assertEquals("Reset#2025", user(DEMO_EMAIL)!!["password"].asString)
    }

    @Test
    fun changePasswordAWrongCurrentOneRefused() {
        val info = openAccountInfo()
        info.binding!!.basicModifyPwd.performClick()
        val form = next(info, UpdatePwdActivity::class.java).binding!!
        form.evOriginPwd.eidtView.setText("Nope#2024")
        form.evNewPwd.eidtView.setText("Next#2025")
        form.evConfirmPwd.eidtView.setText("Next#2025")
        form.tvSubmit.performClick()
        // A wrong current password keeps the form open, so the same fields are corrected and sent
        // again.
        waitForToast("The current password is wrong")
        form.evOriginPwd.eidtView.setText(DEMO_PASSWORD)
        form.tvSubmit.performClick()
        // Success is read from the backend state, not from the screen.
        waitFor("the new password") { user(DEMO_EMAIL)!!["password"].asString == "Next#2025" }
    }

    @Test
    fun editThePhoneNumber() {
        val info = openAccountInfo()
        info.binding!!.basicPhone.performClick()
        popup(info, InputPop::class.java).run {
            findViewById<EditText>(R.id.et_input).setText("030765432")
            findViewById<View>(R.id.tv_confirm).performClick()
        }
        // Waits for the row to show the new number before checking the backend record.
        waitFor("the shown phone") { info.binding!!.basicPhone.rightStr == "030765432" }
        assertEquals("030765432", user(DEMO_EMAIL)!!["phone"].asString)
    }

    @Test
    fun cancelTheAccount() {
        val info = openAccountInfo()
        info.binding!!.basicCancelAccount.performClick()
        val cancel = next(info, CancelAccountActivity::class.java)
        cancel.binding!!.btnCancelAccount.performClick()
        // The cancellation is confirmed in the tips popup that the button opens.
        popup(cancel, CommonTipsPop::class.java).findViewById<View>(R.id.tv_confirm).performClick()
        assertOpens(cancel, LoginActivity::class.java)
        // The user is gone from the backend, and the token is cleared on the device.
        assertNull(user(DEMO_EMAIL))
        assertEquals("", store.getString(Common.login_token))
    }

    @Test
    fun logOutFromTheDrawer() {
        val list = stationList()
        // The header's left icon opens the drawer whose rows are read below.
        list.binding!!.llMain.header.findViewById<View>(R.id.image_left).performClick()
        // The list's own drawer hides its "station list" row.
        assertEquals(View.GONE, list.findViewById<View>(R.id.rl_station).visibility)
        list.findViewById<View>(R.id.tv_logout).performClick()
        assertOpens(list, LoginActivity::class.java)
        // Logout clears both the login flag and the token.
        assertFalse(store.getBoolean(Common.login_state))
        assertEquals("", store.getString(Common.login_token))
    }

    @Test
    fun switchTheTheme() {
        val list = stationList()
        list.findViewById<View>(R.id.basic_theme).performClick()
        // Idling lets the dialog fragment's transaction commit, so the lookup by tag finds it.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = list.supportFragmentManager.findFragmentByTag("SimpleDialogFragment") as ThemeTypeDialogFragment
        // Row index 1 is the choice that the checks below expect to be THEME_BLACK.
        picker.requireView().findViewById<RecyclerView>(R.id.rv_list).clickRow(1)
        picker.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Common.THEME_BLACK, store.getString(Common.APP_THEME))
        // Both the stored setting and the in-memory Common.colorTheme change.
        assertEquals(Common.THEME_BLACK, Common.colorTheme)
        // The choice outlasts the launcher's time-of-day switch.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(Common.THEME_BLACK, store.getString(Common.APP_THEME))
    }
}
