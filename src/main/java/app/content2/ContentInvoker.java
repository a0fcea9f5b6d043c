/*
 * Deferred composable call that passes two stored strings and a composer to one of three UI
 * functions picked by kind. Kind 0 goes to AppUtilsKt.ScreenTitle, kind 1 to
 * ProductSectionKt.showSection, and any other value to ContentBlockRendererKt.renderBlock.
 */
package app.content2;

import app.ui.util.ProductSectionKt;

import blocks.ContentBlockRendererKt;

import app.cloud.BitUtils;
import app.cloud.Composer;

import app.util3.AppUtilsKt;

import core.Unit;

import functions.Function2;

public final class ContentInvoker implements Function2 {
    public final int kind;
    public final String pageTitle;
    public final String onViewAll;

    // the second argument is accepted but not kept
    public ContentInvoker(String pageTitle, int flags, int kind, String onViewAll) {
        this.kind = kind;
        this.pageTitle = pageTitle;
        this.onViewAll = onViewAll;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                // Every branch passes BitUtils.toIndex(1), a constant, not any flag from the
                // caller or the constructor.
                AppUtilsKt.ScreenTitle(this.pageTitle, this.onViewAll, composer, BitUtils.toIndex(1));
                return Unit.INSTANCE;
            case 1:
                ProductSectionKt.showSection(this.pageTitle, this.onViewAll, composer, BitUtils.toIndex(1));
                return Unit.INSTANCE;
            default:
                ContentBlockRendererKt.renderBlock(this.pageTitle, this.onViewAll, composer, BitUtils.toIndex(1));
                return Unit.INSTANCE;
        }
    }
}
