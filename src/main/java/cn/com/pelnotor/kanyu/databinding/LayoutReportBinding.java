/*
 * Binds the layout_report layout under a LinearLayout root: an email TextView, eight reason items
 * each wrapped in a ReportItemBinding, a container LinearLayout, a ScrollView and a submit Button.
 * bind looks these up in a fixed order, email first and submit last. It wraps each reason item
 * with ReportItemBinding.bind as soon as that item is found, before looking for the next view. A
 * binding is returned only when all twelve lookups succeed; otherwise a NullPointerException
 * reports the id of the first view not found. The inflate overloads inflate the layout, optionally
 * attach it and pass the root to bind.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class LayoutReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView emailText;

    /**
     * Each ReportItemBinding field wraps one reason item view found under the root. All eight are
     * created by ReportItemBinding.bind inside bind, not by this class's constructor.
     */
    @NonNull
    public final ReportItemBinding adItem;

    @NonNull
    public final ReportItemBinding customerItem;

    @NonNull
    public final ReportItemBinding fakeItem;

    @NonNull
    public final ReportItemBinding illegalItem;

    @NonNull
    public final ReportItemBinding politicsItem;

    @NonNull
    public final ReportItemBinding uselessItem;

    @NonNull
    public final ReportItemBinding vulgarItem;

    @NonNull
    public final ReportItemBinding withoutAuthItem;

    @NonNull
    public final LinearLayout reportContainer;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Button submitButton;

    private LayoutReportBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView emailText,
            @NonNull ReportItemBinding adItem,
            @NonNull ReportItemBinding customerItem,
            @NonNull ReportItemBinding fakeItem,
            @NonNull ReportItemBinding illegalItem,
            @NonNull ReportItemBinding politicsItem,
            @NonNull ReportItemBinding uselessItem,
            @NonNull ReportItemBinding vulgarItem,
            @NonNull ReportItemBinding withoutAuthItem,
            @NonNull LinearLayout reportContainer,
            @NonNull ScrollView scrollView,
            @NonNull Button submitButton) {
        this.rootLayout = rootLayout;
        this.emailText = emailText;
        this.adItem = adItem;
        this.customerItem = customerItem;
        this.fakeItem = fakeItem;
        this.illegalItem = illegalItem;
        this.politicsItem = politicsItem;
        this.uselessItem = uselessItem;
        this.vulgarItem = vulgarItem;
        this.withoutAuthItem = withoutAuthItem;
        this.reportContainer = reportContainer;
        this.scrollView = scrollView;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutReportBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id here, so whichever lookup returns null leaves id naming
        // it for the message after the block.
        int id;
        missingId:
        {
            id = R.id.report_email;
            TextView emailText = rootView.findViewById(id);
            if (emailText != null) {
                id = R.id.report_reason1_ad;
                // Found as a plain View and passed to ReportItemBinding.bind right away, so that
                // call runs before any later lookup. If a later view is missing, the bindings
                // already made are dropped when the exception is thrown.
                View adItem = rootView.findViewById(id);
                if (adItem != null) {
                    ReportItemBinding adBinding = ReportItemBinding.bind(adItem);
                    id = R.id.report_reason_customer;
                    View customerItem = rootView.findViewById(id);
                    if (customerItem != null) {
                        ReportItemBinding customerBinding = ReportItemBinding.bind(customerItem);
                        id = R.id.report_reason_fake;
                        View fakeItem = rootView.findViewById(id);
                        if (fakeItem != null) {
                            ReportItemBinding fakeBinding = ReportItemBinding.bind(fakeItem);
                            id = R.id.report_reason_illegal;
                            View illegalItem = rootView.findViewById(id);
                            if (illegalItem != null) {
                                ReportItemBinding illegalBinding = ReportItemBinding.bind(illegalItem);
                                id = R.id.report_reason_politics;
                                View politicsItem = rootView.findViewById(id);
                                if (politicsItem != null) {
                                    ReportItemBinding politicsBinding = ReportItemBinding.bind(politicsItem);
                                    id = R.id.report_reason_useless_content;
                                    View uselessItem = rootView.findViewById(id);
                                    if (uselessItem != null) {
                                        ReportItemBinding uselessBinding = ReportItemBinding.bind(uselessItem);
                                        id = R.id.report_reasonVulgar;
                                        View vulgarItem = rootView.findViewById(id);
                                        if (vulgarItem != null) {
                                            ReportItemBinding vulgarBinding = ReportItemBinding.bind(vulgarItem);
                                            id = R.id.report_reason_without_auth;
                                            View withoutAuthItem = rootView.findViewById(id);
                                            if (withoutAuthItem != null) {
                                                // Last of the eight reason items; the item bindings
                                                // are made in the same order as the fields are
                                                // declared.
                                                ReportItemBinding withoutAuthBinding =
                                                        ReportItemBinding.bind(withoutAuthItem);
                                                id = R.id.report_reportContainer;
                                                LinearLayout reportContainer = rootView.findViewById(id);
                                                if (reportContainer != null) {
                                                    id = R.id.report_scrollView;
                                                    ScrollView scrollView = rootView.findViewById(id);
                                                    if (scrollView != null) {
                                                        id = R.id.report_submit;
                                                        Button submitButton = rootView.findViewById(id);
                                                        if (submitButton != null) {
                                                            // Reached only after all twelve lookups succeed; the
                                                            // root cast requires a LinearLayout.
                                                            return new LayoutReportBinding((LinearLayout) rootView,
                                                                    emailText, adBinding, customerBinding,
                                                                    fakeBinding, illegalBinding, politicsBinding,
                                                                    uselessBinding, vulgarBinding, withoutAuthBinding,
                                                                    reportContainer, scrollView, submitButton);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Only a missing email view takes this explicit break. A null from any nested
                // lookup falls out of the block on its own, and both paths reach the throw with id
                // set to the failed lookup.
                break missingId;
            }
        }
        // For example, if report_reason_fake is absent, id was last set to it and the lookups
        // after it are skipped, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutReportBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout gets no parent layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here regardless of the argument, so the returned view is always
        // the layout root rather than parent.
        View root = inflater.inflate(R.layout.layout_report, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
