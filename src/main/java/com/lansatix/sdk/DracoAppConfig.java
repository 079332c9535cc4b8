/*
 * Carries the action type that DracoApp writes into the payload as the integer from getCtValue,
 * from UNDEFINED 0 to GENERIC_BUTTON_CLICK 10. The constructor maps null to UNDEFINED.
 */
package com.lansatix.sdk;

import androidx.annotation.Nullable;

public class DracoAppConfig {

    public DracoAppConfig(@Nullable ActionType actionType) {
        this.actionType = actionType == null ? ActionType.UNDEFINED : actionType;
    }

    public enum ActionType {
        UNDEFINED(0),
        ACCOUNT_LOGIN(1),
        ACCOUNT_CREATION(2),
        PASSWORD_RESET(3),
        PASSWORD_UPDATE(4),
        PROFILE_UPDATE(5),
        REPUTATION_CLICK(6),
        SPIN(7),
        PAYMENT_OR_TRANSACTION(8),
        GENERIC_FORM_FILL(9),
        GENERIC_BUTTON_CLICK(10);

        private int ctValue;
        ActionType(int ctValue) {
            this.ctValue = ctValue;
        }

        public int getCtValue() {
            return ctValue;
        }
    }

    private ActionType actionType;
    public ActionType getActionType() {
        return actionType;
    }

    /**
     * Stores the value as given; unlike the constructor, it does not replace null.
     */
    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

}
