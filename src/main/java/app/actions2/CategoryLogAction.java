/*
 * A no-argument callback that builds a route from a category's name and id with
 * HandlerHolder.buildRoute and passes it to Navigator.navigate together with the stored sink, then
 * returns Unit.INSTANCE.
 */
package app.actions2;

import com.selvovo.android.core.client.models.Category;

import core.Unit;

import routes.HandlerHolder;

import navigation.Navigator;

import functions.Function0;

public final class CategoryLogAction implements Function0 {
    /**
     * kind selects the branch in invoke: 0 and 1 make the same call, and any other value takes the
     * default branch.
     */
    public final int kind;
    public final Category category;
    public final Navigator sink;

    public CategoryLogAction(Category category, Navigator sink, int kind) {
        this.kind = kind;
        this.category = category;
        this.sink = sink;
    }

    @Override
    public final Object invoke() {
        // Cases 0 and 1 read the name and id straight from category, so only the default branch
        // accepts a null category.
        switch (kind) {
            case 0: {
                final String uri = HandlerHolder.buildRoute(
                        category.getName(),
                        category.getId(),
                        null, null, null, null, false, false);
                Navigator.navigate(sink, uri, null, 6);
                break;
            }
            case 1: {
                final String uri = HandlerHolder.buildRoute(
                        category.getName(),
                        category.getId(),
                        null, null, null, null, false, false);
                Navigator.navigate(sink, uri, null, 6);
                break;
            }
            default: {
                // The category may be missing here; fall back to empty name and id.
                final String name = category != null ? category.getName() : null;
                final String id = category != null ? category.getId() : null;
                // For example, a null category, or one whose name and id are null, reaches
                // buildRoute as two empty strings.
                final String uri = HandlerHolder.buildRoute(
                        name == null ? "" : name,
                        id == null ? "" : id,
                        null, null, null, null, false, false);
                Navigator.navigate(sink, uri, null, 6);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
