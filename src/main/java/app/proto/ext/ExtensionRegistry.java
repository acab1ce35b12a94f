/*
 * Defines twelve static values, each built once during class initialization by p_2.e or p_2.f from
 * a target constant, further arguments, a number, a type tag and a Java class. a(registry) hands
 * all twelve to registry.a in declaration order.
 */
package app.proto.ext;

import Ai.P_2;
import Ai.S_2;
import Ai.i_2;
import Ai.o_2;
import Ai.p_2;

import ui.C_2;
import ui.G_2;
import ui.Q_2;
import ui.W_2;
import ui.Z_2;
import ui.d_2;
import ui.g_2;
import ui.j_2;
import ui.l_2;
import ui.t_2;
import ui.y_2;

public abstract class ExtensionRegistry {

    /**
     * This is the only INT32 entry, built with p_2.f from 0, null and number 151 for
     * Integer.class. As a field initializer it is set before the static block runs.
     */
    public static final o_2 firstTargetInt = p_2.f(C_2.J, 0, null, 151, S_2.INT32, Integer.class);

    public static final o_2 secondTargetOption;

    public static final o_2 thirdTargetOption;

    public static final o_2 fourthTargetOption;

    public static final o_2 fifthTargetOption;

    public static final o_2 fifthTargetOption152;

    public static final o_2 fifthTargetOption153;

    public static final o_2 fifthTargetDetail;

    public static final o_2 sixthTargetOption;

    public static final o_2 seventhTargetOption;

    public static final o_2 eighthTargetOption;

    public static final o_2 ninthTargetOption;

    static {
        // The block shares one g_2.F value and the MESSAGE tag across its p_2.e calls; most of
        // them use number 150, each with a different target constant.
        j_2 secondTarget = j_2.i0;
        g_2 optionDefault = g_2.F;
        P_2 messageType = S_2.MESSAGE;
        secondTargetOption = p_2.e(secondTarget, optionDefault, 150, messageType, g_2.class);
        thirdTargetOption = p_2.e(l_2.H, optionDefault, 150, messageType, g_2.class);
        fourthTargetOption = p_2.e(y_2.T, optionDefault, 150, messageType, g_2.class);
        G_2 fifthTarget = G_2.T;
        fifthTargetOption = p_2.e(fifthTarget, optionDefault, 150, messageType, g_2.class);
        // G_2.T is the target of four entries: numbers 150, 152 and 153 with class g_2, and 151
        // through p_2.f with d_2.O passed twice and class d_2.
        fifthTargetOption152 = p_2.e(fifthTarget, optionDefault, 152, messageType, g_2.class);
        fifthTargetOption153 = p_2.e(fifthTarget, optionDefault, 153, messageType, g_2.class);
        d_2 detailDefault = d_2.O;
        fifthTargetDetail = p_2.f(fifthTarget, detailDefault, detailDefault, 151, messageType, d_2.class);
        sixthTargetOption = p_2.e(t_2.F, optionDefault, 150, messageType, g_2.class);
        seventhTargetOption = p_2.e(Z_2.K, optionDefault, 150, messageType, g_2.class);
        eighthTargetOption = p_2.e(Q_2.S, optionDefault, 150, messageType, g_2.class);
        ninthTargetOption = p_2.e(W_2.L, optionDefault, 150, messageType, g_2.class);
    }

    /**
     * Because this is a static method, calling it first completes class initialization, so all
     * twelve fields are built before any is registered.
     */
    public static void a(i_2 registry) {
        registry.a(firstTargetInt);
        registry.a(secondTargetOption);
        registry.a(thirdTargetOption);
        registry.a(fourthTargetOption);
        registry.a(fifthTargetOption);
        registry.a(fifthTargetOption152);
        registry.a(fifthTargetOption153);
        registry.a(fifthTargetDetail);
        registry.a(sixthTargetOption);
        registry.a(seventhTargetOption);
        registry.a(eighthTargetOption);
        registry.a(ninthTargetOption);
    }
}
