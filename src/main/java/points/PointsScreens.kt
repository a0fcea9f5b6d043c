/*
 * Shows the points screen. A user with no gratis card gets a page of benefits and a button that
 * starts card creation; any other user gets the point log layout, filtered by a chosen period.
 * Logs are fetched through the CacheFiles view model when the user changes, read as state, and
 * filtered in a remembered block keyed on the logs and the period. The filter bottom sheet writes
 * the chosen period back into shared state, which recomputes the list, and isFilterBoxOpen sets
 * whether the sheet is visible.
 */
package points

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController

import benefits.BenefitRow

import com.selvovo.android.R
import com.selvovo.android.core.client.models.Point
import com.selvovo.android.core.client.models.PointLogsResponse

import components.button

import content.AppUtils

import filter.FilterBottomSheet

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import app.defaults.UserSession

import app.shared2.AbstractTypedDecoder

import theme.AppColors
import theme.AppTextSizes
import theme.AppTypography
import theme.Dimens

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PointsScreen(navController: NavController) {
    BackHandler(enabled = false) { navController.popBackStack() }
    val coroutineScope = rememberCoroutineScope()
    // Scoped to the screen's view model store, so the same instance keeps the fetched logs across
    // recompositions.
    val viewModel: CacheFiles = viewModel()
    val context = LocalContext.current
    val user by UserSession.currentUser
    val pointLogs = AbstractTypedDecoder.rememberState(viewModel.pointLogs)
    // Despite its name, this holds the selected Period rather than a flag; it starts at
    // LastOneMonth, so the list first shows one month of points.
    val shouldShowFilterDialog = remember { mutableStateOf(Period.LastOneMonth) }

    val isFilterBoxOpen = remember { mutableStateOf(false) }

    val checkBoxTypes = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Keyed on user, so the logs are fetched again whenever the session user changes, including
    // from null to a signed-in user.
    LaunchedEffect(Unit, user) {
        viewModel.fetchPointLogs(user, context)
    }

    // Recomputed only when the logs or the selected period change. While the logs are still null,
    // the result is null.
    val filteredPoints = remember(pointLogs.value, shouldShowFilterDialog.value) {
        val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")

        pointLogs.value?.let { logs ->
            // By period position: all points, then the last 1, 3 and 6 months
            when (shouldShowFilterDialog.value.ordinal) {
                0 -> logs.points
                // The helper reads the points from the pointLogs state again rather than from the
                // logs value bound just above.
                1 -> filterPointsByRange(pointLogs, formatter, 1)
                2 -> filterPointsByRange(pointLogs, formatter, 3)
                3 -> filterPointsByRange(pointLogs, formatter, 6)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
    // A null user also takes this branch, so the promotional page shows until a user with a card
    // is loaded.
    if (user?.gratisCard == null) {
        Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
            Text(
                text = stringResource(R.string.no_gratis_card_title),
                modifier = Modifier.padding(Dimens.titlePadding),
                style = AppTypography.heading()
                    .copy(fontSize = AppTextSizes.heading.fontSize)
                    .copy(color = AppColors.titleText, lineHeight = 28.sp)
            )

            Box(
                modifier = Modifier.fillMaxWidth().paint(
                    painterResource(R.drawable.gratis_background),
                    contentScale = ContentScale.Crop
                )
            ) {
                Column(
                    modifier = Modifier.fillMaxSize().padding(
                        horizontal = Dimens.horizontalPadding,
                        vertical = Dimens.benefitsVerticalPadding
                    ),
                    verticalArrangement = Arrangement.spacedBy(Dimens.benefitSpacing),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.gratis_card_benefits_title),
                        style = AppTypography.heading()
                            .copy(fontSize = AppTextSizes.heading.fontSize)
                            .copy(color = AppColors.titleText, lineHeight = 28.sp)
                    )
                    BenefitRow(R.drawable.percent_icon, R.string.gratis_card_benefit_desc_1)
                    BenefitRow(R.drawable.editor_choice_icon, R.string.gratis_card_benefit_desc_2)
                    BenefitRow(R.drawable.star_icon, R.string.gratis_card_benefit_desc_3)
                    BenefitRow(R.drawable.quick_return_icon, R.string.gratis_card_benefit_desc_4)
                }
            }

            Spacer(modifier = Modifier.weight(1f))

            Column(
                modifier = Modifier.padding(
                    horizontal = Dimens.horizontalPadding,
                    vertical = Dimens.buttonVerticalPadding
                )
            ) {
                // Remembered so the same action instance is reused across recompositions unless
                // the context, scope or view model change.
                button(
                    onClick = remember(context, coroutineScope, viewModel) {
                        GratisCardAction(context, coroutineScope, viewModel)
                    },
                    label = R.string.get_gratis_card,
                    tag = "gratisPointsCreateCardBtn"
                )
            }
        }
    } else {
        AppUtils.renderNullable(pointLogs.value, null) {
            CoordinatedLayout(pointLogs, shouldShowFilterDialog, isFilterBoxOpen, filteredPoints, navController)
        }
    }

    // Composed outside both branches, so the sheet can open over either view; choosing a period
    // updates shouldShowFilterDialog and so refilters the list.
    FilterBottomSheet(
        isVisible = isFilterBoxOpen.value,
        checkBoxTypes = checkBoxTypes,
        onDismiss = { isFilterBoxOpen.value = false },
        shouldShowFilterDialog = shouldShowFilterDialog.value,
        onSetFilter = { shouldShowFilterDialog.value = it }
    )
}

/**
 * Keeps points created on or after the day monthsAgo months before today. With monthsAgo 3, a
 * point dated exactly three months back is kept, and one dated a day earlier is dropped. Returns
 * null when there are no logs or no points. Each createDate must match dd-MM-yyyy, or
 * LocalDate.parse throws DateTimeParseException.
 */
fun filterPointsByRange(
    pointLogs: MutableState<PointLogsResponse?>,
    formatter: DateTimeFormatter,
    monthsAgo: Long
): List<Point>? {
    val targetDate = LocalDate.now().minusMonths(monthsAgo)
    return pointLogs.value?.points?.filter {
        val pointDate = LocalDate.parse(it.createDate, formatter)
        pointDate.isAfter(targetDate) || pointDate.isEqual(targetDate)
    }
}
