/*
 * Routes one of several screen-level composables through a single Function2 so it can be passed as
 * composable content. id picks the target, and every target receives the stored navigator and
 * flag. The extra constructors fix id at 4, 5 or 7 and differ only in parameter order, which keeps
 * their signatures distinct. Most ids pass a0_2.G(1) as the flags and use the incoming Integer
 * only for a null check, while ids 4 and 7 read the Integer themselves.
 */
package app.ui.screens2;

import app.launch.AppNavKt;
import app.ui.blocks.ContentBlockRendererKt;
import app.ui.common.AppUiHelpers;
import app.ui.product.ReceiveUtils;

import app.cloud.a0_2;
import app.cloud.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q8.z_2;

public final class FilterDispatch implements Function2 {
    // Selects which composable this instance renders
    public final int id;
    public final z_2 navigator;
    public final boolean flag;

    public FilterDispatch(z_2 navigator, boolean flag, int unusedArgument, int id) {
        this.id = id;
        this.navigator = navigator;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object result;
        int i = this.id;
        s_2 composer = (s_2) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.getClass();
                int flags = a0_2.G(1);
                NavigationComponents.showTopBarWithTitle(flags, composer, this.navigator, this.flag);
                result = Unit.INSTANCE;
                break;
            case 1:
                num.getClass();
                int flags2 = a0_2.G(1);
                NavigationComponents.showTopBarWithIcon(flags2, composer, this.navigator, this.flag);
                result = Unit.INSTANCE;
                break;
            case 2:
                num.getClass();
                int flags3 = a0_2.G(1);
                AppUiHelpers.MembershipAgreement(flags3, composer, this.navigator, this.flag);
                result = Unit.INSTANCE;
                break;
            case 3:
                num.getClass();
                int flags4 = a0_2.G(1);
                ContentBlockRendererKt.renderContentBlock(flags4, composer, this.navigator, this.flag);
                result = Unit.INSTANCE;
                break;
            // Ids 4 and 5 both reach renderSection, and ids 6 and 7 both reach bottomNavHost. Ids
            // 4 and 7 gate on composer.T and pass 0 as flags, whereas 5 and 6 call unconditionally
            // with a0_2.G(1).
            case 4:
                int intValue = num;
                // For intValue = 3 the second argument to T is true, since (3 & 3) != 2; for
                // intValue = 2 it is false. When T returns false, W is called and nothing renders.
                if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                    ReceiveUtils.renderSection(0, composer, this.navigator, this.flag);
                } else {
                    composer.W();
                }
                result = Unit.INSTANCE;
                break;
            case 5:
                num.getClass();
                int flags5 = a0_2.G(1);
                ReceiveUtils.renderSection(flags5, composer, this.navigator, this.flag);
                result = Unit.INSTANCE;
                break;
            case 6:
                num.getClass();
                int flags6 = a0_2.G(1);
                AppNavKt.bottomNavHost(flags6, composer, this.navigator, this.flag);
                result = Unit.INSTANCE;
                break;
            // The default branch serves id 7 and any id outside 0 to 6.
            default:
                int intValue2 = num;
                if (composer.T(intValue2 & 1, (intValue2 & 3) != 2)) {
                    AppNavKt.bottomNavHost(0, composer, this.navigator, this.flag);
                } else {
                    composer.W();
                }
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }

    public FilterDispatch(int unusedArgument, z_2 navigator, boolean flag) {
        this.id = 5;
        this.flag = flag;
        this.navigator = navigator;
    }

    public FilterDispatch(z_2 navigator, boolean flag) {
        this.id = 7;
        this.navigator = navigator;
        this.flag = flag;
    }

    public FilterDispatch(boolean flag, z_2 navigator) {
        this.id = 4;
        this.flag = flag;
        this.navigator = navigator;
    }
}
