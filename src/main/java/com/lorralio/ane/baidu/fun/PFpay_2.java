package com.lorralio.ane.baidu.fun;

import com.lorralio.ane.baidu.AsExtensionContext;

/**
 * The same payment as PFpay, with its answer sent as a fun_id_pay2 status event.
 */
public class PFpay_2 extends PFpay {
    public PFpay_2() {
        // Only the event code differs; arguments are read as PFpay reads them.
        super(AsExtensionContext.FUN_ID_PAY2);
    }
}
