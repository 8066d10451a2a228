/*
 * Connects an ArticleDetailsActivity.HeaderView to the views under one root view and routes taps
 * on twelve of those views to the header's single onViewClicked method. The constructor looks up
 * seventeen ids below the given source view. It stores sixteen of those views in the target's
 * fields, and keeps each clickable view in a field of its own. unbind must run once, after the
 * header is no longer used. It clears the target's fields, detaches every click listener and drops
 * the binding's own references, so the views stop calling into the header.
 */
package com.rentania.news.ui.home.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.RadiusButton;
import com.rentania.news.widget.RoundImageView;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

public class ArticleDetailsActivity$HeaderView_ViewBinding implements Unbinder {
  /**
   * The header that receives the views. unbind sets it to null, and that null is how a later
   * unbind call knows the bindings are already cleared.
   */
  private ArticleDetailsActivity.HeaderView target;

  /**
   * Each View field from here on keeps one view that has a click listener. unbind nulls the
   * target's fields first, so it needs these copies to reach the views again and detach their
   * listeners.
   */
  private View ivIconView;

  private View rbtnSponsorshipView;

  private View rbtnOptionalAddView;

  private View rbtnOptionalAlreadyAddView;

  private View rbtnCareView;

  private View rbtnAlreadyCareView;

  private View rbtnRewardView;

  private View tvRewardView;

  private View tvSponsorView;

  private View ivFabulousView;

  private View tvFabulousView;

  /**
   * The share button is reached only through this field, because the header declares no field for
   * it.
   */
  private View rbtnShareView;

  /**
   * The source must contain all seventeen ids. A missing id makes findRequiredView throw
   * IllegalStateException, and a view of the wrong class makes castView throw. The description
   * string passed with each lookup only fills that exception's message.
   */
  @UiThread
  public ArticleDetailsActivity$HeaderView_ViewBinding(ArticleDetailsActivity.HeaderView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and castView run as separate steps here because this view gets a click
    // listener as well as a field. Lookups on 61 to 64 and 155 use findRequiredViewAsType, since
    // those views are only stored.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", RoundImageView.class);
    ivIconView = view;
    // Every listener calls the same onViewClicked, and that method switches on the view id. Butter
    // Knife's debouncing listener drops a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTimeAndPlatform = Utils.findRequiredViewAsType(source, R.id.tv_time_and_platform, "field 'tvTimeAndPlatform'", TextView.class);
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvArticleTitle'", TextView.class);
    // The lookup searches only below source, so it finds the header's own list, even though the
    // activity layout reuses the same recyclerview id for the outer list.
    target.headerRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'headerRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rbtn_sponsorship, "field 'rbtnSponsorship' and method 'onViewClicked'");
    target.rbtnSponsorship = Utils.castView(view, R.id.rbtn_sponsorship, "field 'rbtnSponsorship'", RadiusButton.class);
    rbtnSponsorshipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_optional_add, "field 'rbtnOptionalAdd' and method 'onViewClicked'");
    target.rbtnOptionalAdd = Utils.castView(view, R.id.rbtn_optional_add, "field 'rbtnOptionalAdd'", RadiusButton.class);
    rbtnOptionalAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_optional_already_add, "field 'rbtnOptionalAlreadyAdd' and method 'onViewClicked'");
    target.rbtnOptionalAlreadyAdd = Utils.castView(view, R.id.rbtn_optional_already_add, "field 'rbtnOptionalAlreadyAdd'", RadiusButton.class);
    rbtnOptionalAlreadyAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_care, "field 'rbtnCare' and method 'onViewClicked'");
    target.rbtnCare = Utils.castView(view, R.id.rbtn_care, "field 'rbtnCare'", RadiusButton.class);
    rbtnCareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_already_care, "field 'rbtnAlreadyCare' and method 'onViewClicked'");
    target.rbtnAlreadyCare = Utils.castView(view, R.id.rbtn_already_care, "field 'rbtnAlreadyCare'", RadiusButton.class);
    rbtnAlreadyCareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_reward, "field 'rbtnReward' and method 'onViewClicked'");
    target.rbtnReward = Utils.castView(view, R.id.rbtn_reward, "field 'rbtnReward'", RadiusButton.class);
    rbtnRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reward, "field 'tvReward' and method 'onViewClicked'");
    target.tvReward = Utils.castView(view, R.id.tv_reward, "field 'tvReward'", TextView.class);
    tvRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sponsor, "field 'tvSponsor' and method 'onViewClicked'");
    target.tvSponsor = Utils.castView(view, R.id.tv_sponsor, "field 'tvSponsor'", TextView.class);
    tvSponsorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fabulous, "field 'ivFabulous' and method 'onViewClicked'");
    target.ivFabulous = Utils.castView(view, R.id.iv_fabulous, "field 'ivFabulous'", ImageView.class);
    ivFabulousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fabulous, "field 'tvFabulous' and method 'onViewClicked'");
    target.tvFabulous = Utils.castView(view, R.id.tv_fabulous, "field 'tvFabulous'", TextView.class);
    tvFabulousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvComm = Utils.findRequiredViewAsType(source, R.id.tv_comm, "field 'tvComm'", TextView.class);
    // The description names only the method, because the share button is bound for clicks alone.
    view = Utils.findRequiredView(source, R.id.rbtn_share, "method 'onViewClicked'");
    rbtnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind can be called only once. A second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailsActivity.HeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so a repeat call fails at the check above
    // instead of clearing the fields again.
    this.target = null;

    target.ivIcon = null;
    target.tvUserName = null;
    target.tvTimeAndPlatform = null;
    target.tvArticleTitle = null;
    target.headerRecyclerView = null;
    target.rbtnSponsorship = null;
    target.rbtnOptionalAdd = null;
    target.rbtnOptionalAlreadyAdd = null;
    target.rbtnCare = null;
    target.rbtnAlreadyCare = null;
    target.rbtnReward = null;
    target.tvReward = null;
    target.tvSponsor = null;
    target.ivFabulous = null;
    target.tvFabulous = null;
    target.tvComm = null;

    // Detaching the listeners stops the views from calling onViewClicked on a header whose fields
    // are now null.
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    rbtnSponsorshipView.setOnClickListener(null);
    rbtnSponsorshipView = null;
    rbtnOptionalAddView.setOnClickListener(null);
    rbtnOptionalAddView = null;
    rbtnOptionalAlreadyAddView.setOnClickListener(null);
    rbtnOptionalAlreadyAddView = null;
    rbtnCareView.setOnClickListener(null);
    rbtnCareView = null;
    rbtnAlreadyCareView.setOnClickListener(null);
    rbtnAlreadyCareView = null;
    rbtnRewardView.setOnClickListener(null);
    rbtnRewardView = null;
    tvRewardView.setOnClickListener(null);
    tvRewardView = null;
    tvSponsorView.setOnClickListener(null);
    tvSponsorView = null;
    ivFabulousView.setOnClickListener(null);
    ivFabulousView = null;
    tvFabulousView.setOnClickListener(null);
    tvFabulousView = null;
    rbtnShareView.setOnClickListener(null);
    rbtnShareView = null;
  }
}
