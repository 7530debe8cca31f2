/*
 * Lets the user turn the system and notice message categories on or off, and keeps the two
 * switches in step with the server's settings through MessageViewModel. On start it shows a
 * loading dialog and requests the current switch list. The msgSwitchResult observer sets each
 * switch and records that value as the last confirmed one. A pressed switch sends "1" or "0" for
 * its type, and the setMsgSwitchResult observer then either keeps the new state or restores the
 * recorded one. Each reply, and each toast, dismisses the single shared loading dialog.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.os.Bundle
import androidx.lifecycle.Observer
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.MsgSwitchBean
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityMessageSettingBinding
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.vm.MessageViewModel

class MessageSettingActivity : BaseViewBindActivity<ActivityMessageSettingBinding, MessageViewModel>() {
    /**
     * Last server-confirmed states, used to undo a rejected change; they start false until the
     * first list arrives.
     */
    private var lastMsgSystemSwitch = false
    private var lastMsgNoticeSwitch = false
        private var mDialog: Dialog? = null

        override fun initialize(savedInstanceState: Bundle?) {
            initClick()
            initData()
            initObserver()
        }

        private fun initClick() {
            binding?.header?.setLeftClick {
                finish()
            }
            // Only user-initiated toggles send a request; programmatic changes are ignored
            binding?.switchSystem?.setOnCheckedChangeListener { buttonView, isChecked ->
                if (binding?.switchSystem?.isPressed == true) {
                    showDialog()
                    viewModel?.setMsgSwitch(Common.MSG_SYSTEM,if (isChecked) "1" else "0")
                }
            }
            binding?.switchNotice?.setOnCheckedChangeListener { buttonView, isChecked ->
                if (binding?.switchNotice?.isPressed == true) {
                    showDialog()
                    viewModel?.setMsgSwitch(Common.MSG_NOTICE,if (isChecked) "1" else "0")
                }
            }
        }

        private fun initData() {
            showDialog()
            viewModel?.getMsgSwitch()
        }

        private fun initObserver() {
            viewModel?.msgSwitchResult?.observe(this, Observer { switchList ->
                mDialog?.dismiss()
                switchList?.let {
                    for (bean in it) {
                        if (bean.messageType == Common.MSG_SYSTEM) {
                            lastMsgSystemSwitch = bean.enable == "1"
                            // Setting isChecked here fires the change listener, but isPressed is
                            // false, so no new request is sent.
                            binding?.switchSystem?.isChecked = bean.enable == "1"
                        } else if (bean.messageType == Common.MSG_NOTICE) {
                            lastMsgNoticeSwitch = bean.enable == "1"
                            binding?.switchNotice?.isChecked = bean.enable == "1"
                        }
                    }
                }
            }
            )
            // On failure the switch is reverted to its last confirmed state
            viewModel?.setMsgSwitchResult?.observe(this, Observer { bean ->
                mDialog?.dismiss()
                // The reply's enable value marks the outcome, not the switch state: if the user
                // turns system off and the reply is "1", lastMsgSystemSwitch becomes false; with
                // any other value, the switch goes back to on.
                if (bean?.messageType == Common.MSG_SYSTEM) {
                    if (bean.enable == "1") {
                        lastMsgSystemSwitch = binding?.switchSystem?.isChecked == true
                    } else{
                        binding?.switchSystem?.isChecked = lastMsgSystemSwitch
                    }
                } else if (bean?.messageType == Common.MSG_NOTICE) {
                    if (bean.enable == "1") {
                        lastMsgNoticeSwitch = binding?.switchNotice?.isChecked == true
                    } else{
                        binding?.switchNotice?.isChecked = lastMsgNoticeSwitch
                    }
                }
            }
            )
        }

        private fun showDialog() {
            // The dialog is created once and reused, so repeated requests show the same instance.
            if (mDialog == null)
                mDialog = LoadDialogUtils.createLoadingDialog(this)
            mDialog?.show()
        }

        /**
         * Dismisses the loading dialog before showing the message so it does not stay on screen;
         * the toast uses the application context.
         */
        override fun toast(content: String?) {
            mDialog?.dismiss()
            ToastUtils.showToast(application.baseContext, content)
        }

        override fun getViewBinding(): ActivityMessageSettingBinding {
            return ActivityMessageSettingBinding.inflate(layoutInflater)
        }

        override fun createViewModel(): MessageViewModel  {
            return MessageViewModel()
        }

        /**
         * These base callbacks do nothing on this screen.
         */
        override fun showLoadingUI(isShow: Boolean?) {
        }

        override fun showError(isShow: String?) {
        }

        override fun backPress(any: Any?) {
        }

        override fun showEmptyUI(isShow: Boolean?) {
        }

        override fun navigate(path: String?) {
        }
    }
