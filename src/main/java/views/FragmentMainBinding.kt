package views

/** MainFragment's name for the fragment_main binding. */
typealias FragmentMainBinding = app.databinding.MainFragmentBinding
