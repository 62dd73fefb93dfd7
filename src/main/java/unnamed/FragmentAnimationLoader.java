/*
 * Resolves the view Animation or Animator to run for a fragment operation, computing it once per
 * instance and caching it. It reads the fragment's animation settings and picks pop or normal,
 * enter or exit resources from isPop and whether the operation's final state is 2. When no
 * explicit resource is set it maps the transition code to a default resource. It then loads the
 * resource as an Animation or as an Animator depending on its resource type, falling back to the
 * other loader on failure. A container with a LayoutTransition gets no animation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public final class FragmentAnimationLoader extends EffectInfo {

    /**
     * Set after the first resolve; later calls return cachedAnimation even when it is null.
     */
    public boolean animationResolved;
    public ResourceHolder2 cachedAnimation;
    /**
     * Selects the pop enter and exit resources instead of the normal ones.
     */
    public final boolean isPop;

    public FragmentAnimationLoader(FragmentOperation op, boolean isPop) {
        super(op);
        Intrinsics.checkNotNullParameter(op, "operation");
        this.isPop = isPop;
    }

    public final ResourceHolder2 resolveAnimation(Context context) {
        int transition;
        int animResId;
        if (this.animationResolved) {
            return this.cachedAnimation;
        }
        FragmentOperation op = (FragmentOperation) this.operation;
        ActivityHost fragment = op.fragment;
        // Final state 2 selects enter resources; any other state selects exit resources.
        boolean isEnter = op.finalState == 2;
        AnimationSettings options = fragment.animationInfo;
        // Without animation settings both transition and resource stay 0, which ends with a null
        // result.
        if (options == null) {
            transition = 0;
        } else {
            transition = options.nextTransition;
        }
        if (isPop) {
            if (isEnter) {
                if (options != null) {
                    animResId = options.popEnterAnim;
                } else {
                    animResId = 0;
                }
            } else {
                if (options != null) {
                    animResId = options.popExitAnim;
                } else {
                    animResId = 0;
                }
            }
        } else {
            if (isEnter) {
                if (options != null) {
                    animResId = options.enterAnim;
                } else {
                    animResId = 0;
                }
            } else {
                if (options != null) {
                    animResId = options.exitAnim;
                } else {
                    animResId = 0;
                }
            }
        }
        // Runs after the settings were copied into locals, so whatever setAnimations does with the
        // zeros cannot change this resolve's choice.
        fragment.setAnimations(0, 0, 0, 0);
        View view = fragment.containerView;
        ResourceHolder2 result = null;
        if (view != null) {
            int tagId = FragmentIdRes.visible_removing_fragment_view_tag;
            // Clears the visible-removing tag from the container view if it is present.
            if (view.getTag(tagId) != null) {
                fragment.containerView.setTag(tagId, null);
            }
        }
        ViewGroup container = fragment.containerView;
        load:
        {
            // With a LayoutTransition on the container the whole block is skipped, and null is
            // cached.
            if (container == null || container.getLayoutTransition() == null) {
                // Fall back to the default animation for the transition type
                if (animResId == 0 && transition != 0) {
                    if (transition == 4097) {
                        if (isEnter) {
                            animResId = FragmentAnimRes.fragment_open_enter;
                        } else {
                            animResId = FragmentAnimRes.fragment_open_exit;
                        }
                    } else if (transition == 8194) {
                        if (isEnter) {
                            animResId = FragmentAnimRes.fragment_close_enter;
                        } else {
                            animResId = FragmentAnimRes.fragment_close_exit;
                        }
                    } else if (transition == 8197) {
                        if (isEnter) {
                            // These transitions resolve the theme's activity animation attributes
                            // through Preconditions3 instead of fixed fragment resources.
                            animResId = Preconditions3.resolveAnimationAttr(context, android.R.attr.activityCloseEnterAnimation);
                        } else {
                            animResId = Preconditions3.resolveAnimationAttr(context, android.R.attr.activityCloseExitAnimation);
                        }
                    } else if (transition == 4099) {
                        if (isEnter) {
                            animResId = FragmentAnimRes.fragment_fade_enter;
                        } else {
                            animResId = FragmentAnimRes.fragment_fade_exit;
                        }
                    } else if (transition == 4100) {
                        if (isEnter) {
                            animResId = Preconditions3.resolveAnimationAttr(context, android.R.attr.activityOpenEnterAnimation);
                        } else {
                            animResId = Preconditions3.resolveAnimationAttr(context, android.R.attr.activityOpenExitAnimation);
                        }
                    } else {
                        animResId = -1;
                    }
                }
                if (animResId != 0) {
                    // Resources of type "anim" are tried as a view Animation first; any other type
                    // goes straight to AnimatorInflater.
                    boolean isAnim = "anim".equals(context.getResources().getResourceTypeName(animResId));
                    if (isAnim) {
                        try {
                            Animation animation = AnimationUtils.loadAnimation(context, animResId);
                            if (animation != null) {
                                result = new ResourceHolder2(14, animation);
                            }
                            // Leaves the block even when loadAnimation returned null, so a null
                            // result is cached.
                            break load;
                        } catch (Resources.NotFoundException e) {
                            // A missing resource propagates; other runtime failures fall through
                            // to the Animator attempt.
                            throw e;
                        } catch (RuntimeException e) {
                            // try loading it as an animator below
                        }
                    }
                    try {
                        Animator animator = AnimatorInflater.loadAnimator(context, animResId);
                        if (animator != null) {
                            result = new ResourceHolder2(animator);
                        }
                    } catch (RuntimeException e) {
                        // If an anim resource failed both loaders, the Animator error is rethrown;
                        // otherwise the Animation loader gets one more try.
                        if (isAnim) {
                            throw e;
                        }
                        Animation animation = AnimationUtils.loadAnimation(context, animResId);
                        if (animation != null) {
                            result = new ResourceHolder2(14, animation);
                        }
                    }
                }
            }
        }
        // The flag and cache are set only on normal completion, so a thrown load error leaves
        // animationResolved false and the next call retries.
        this.cachedAnimation = result;
        this.animationResolved = true;
        return result;
    }
}
